/*
 * Handles a long press on a message thread row. It records the pressed thread on the
 * MessageThreadFragment, which it reaches through the adapter's host field. For two message types
 * it then opens a single-choice dialog of delete options. The adapter and thread are captured at
 * construction, so each row gets its own listener instance.
 */
package app.billing2;

import android.view.View;

import dialogs.RadioDialogFragment;
import app.dto.MessageThread;
import app.dto.SelectionList;
import kotlin.jvm.internal.Intrinsics;
import profile.ProfileOptions;
import app.ui.MessageListAdapter;
import app.ui.MessageThreadFragment;
import net.melvodex.R;

public final class MessageThreadLongClickListener implements View.OnLongClickListener {
    public final MessageListAdapter adapter;
    public final MessageThread messageThread;

    public MessageThreadLongClickListener(MessageListAdapter messageListAdapter, MessageThread messageThread) {
        this.adapter = messageListAdapter;
        this.messageThread = messageThread;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MessageListAdapter messageListAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(messageListAdapter, "this$0");
        MessageThread messageThread = this.messageThread;
        Intrinsics.checkNotNullParameter(messageThread, "$messageThread");
        MessageThreadFragment messageThreadFragment = messageListAdapter.host;
        // This is stored before any dialog is shown, so the fragment already holds the pressed
        // thread while the dialog is open. It is set for every message type, not only for types 2
        // and 3.
        messageThreadFragment.thread = messageThread;
        int messageType = messageThread.messageType;
        // Type 2 offers chatDeleteOptions and type 3 offers notificationDeleteOptions, each under
        // its own title. Both use the result key KEY_CHOOSE_DELETE, and any other type opens no
        // dialog.
        if (messageType == 2) {
            String title = messageThreadFragment.getString(R.string.dialog_choose_delete_message);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialog_choose_delete_message)");
            RadioDialogFragment.newInstance("KEY_CHOOSE_DELETE", title, new SelectionList(ProfileOptions.chatDeleteOptions, 1)).show(messageThreadFragment.getParentFragmentManager(), "");
        } else if (messageType == 3) {
            String title = messageThreadFragment.getString(R.string.dialog_choose_delete_information);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.dialo…hoose_delete_information)");
            RadioDialogFragment.newInstance("KEY_CHOOSE_DELETE", title, new SelectionList(ProfileOptions.notificationDeleteOptions, 1)).show(messageThreadFragment.getParentFragmentManager(), "");
        }
        // Returns true for every type, so the long press counts as consumed even when no dialog
        // appears.
        return true;
    }
}
