package net.melvodex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image button of the layouts whose art is a plain placeholder: draws its content description
 * over the image, so the control shows its word (Register, Send, ...).
 */
public class LabeledImageView extends AppCompatImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabeledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics()));
        // Measured once at construction, so a later description change does not widen the view. A
        // missing description is measured as the text "null".
        setMinimumWidth((int) paint.measureText(String.valueOf(getContentDescription())) + 24);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence label = getContentDescription();
        if (label != null) {
            // A word wider than the view (a narrow navigation button) is drawn smaller to fit.
            float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, getResources().getDisplayMetrics());
            // The size is reset on every draw, so a size shrunk for an earlier width does not
            // stick.
            paint.setTextSize(size);
            // This leaves 4px on each side. For example, a 60px view leaves 52px, and a 78px word
            // is drawn at 13sp × 52/78, two thirds of the size.
            float room = getWidth() - 8f;
            float width = paint.measureText(label.toString());
            if (width > room && room > 0) paint.setTextSize(size * room / width);
            // Puts the text's vertical middle at the view's middle; ascent is negative.
            float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(label.toString(), getWidth() / 2f, y, paint);
        }
    }
}
