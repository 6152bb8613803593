/*
 * Handles taps on links in MessageDetailFragment's text. On touch down the tapped link is
 * selected. On touch up, a URLSpan with a valid URL is opened through an ACTION_VIEW intent that
 * the host fragment starts, while any other clickable span runs its own onClick.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.webkit.URLUtil
import android.widget.TextView

class UrlLinkMovementMethod(private val host: MessageDetailFragment) : LinkMovementMethod() {
  override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
      // Turns the touch point into layout coordinates by removing padding and adding scroll. For
      // example, x 120 with 16 left padding and no scroll gives 104.
      val x = (event.x.toInt()
          - widget.totalPaddingLeft + widget.scrollX)
      val y = (event.y.toInt()
          - widget.totalPaddingTop + widget.scrollY)
  
      val layout: Layout = widget.layout
      val line: Int = layout.getLineForVertical(y)
      val off = layout.getOffsetForHorizontal(line, x.toFloat())
      val link = buffer.getSpans(off, off, ClickableSpan::class.java)
      if (link.isNotEmpty()) {
          if (event.action == MotionEvent.ACTION_UP) {
            val span = link[0]
            if (span is URLSpan) {
              val uri = Uri.parse(span.url)
              // A URLSpan whose URL fails this check is still consumed, without opening anything.
              if (URLUtil.isValidUrl(uri.toString())) {
                host.startActivity(Intent(Intent.ACTION_VIEW, uri))
              }
            } else {
              span.onClick(widget)
            }
          } else {
            Selection.setSelection(buffer,
              buffer.getSpanStart(link[0]),
              buffer.getSpanEnd(link[0]))
          }
          return true
      } else {
        Selection.removeSelection(buffer)
      }
    }
    // Touches that miss every link clear the selection first. They, along with moves and all other
    // actions, fall through to the default link handling.
    return super.onTouchEvent(widget, buffer, event)
  }
}
