/*
 * Callback interface with a single method that receives an ActionEvent.
 */
package listeners;

import app.dto.ActionEvent;

public interface ActionListener {

    void onAction(ActionEvent action);

}
