/*
 * On each click, copies the text of the activity's tv_cap_amount TextView to the system clipboard
 * as a plain-text clip, then shows a short toast. The clipboard service and the toast both use the
 * YBastApp.yApp context, not the activity.
 */
package app.ui.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.gzh.base.ybase.YBastApp
import com.jljz.ui.R
import com.jljz.ui.unit.ZSCapitalizedAmountActivity

class ClipboardCopyListener(private val activity: ZSCapitalizedAmountActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val result = activity.findViewById<TextView>(R.id.tv_cap_amount).text.toString()

        val clipboard: ClipboardManager =
            YBastApp.yApp.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Empty text is copied as "0", so the clip never holds an empty string.
        val clip = if (TextUtils.isEmpty(result)) {
            ClipData.newPlainText("Label", "0")
        } else {
            ClipData.newPlainText("Label", result)
        }
        // Setting the primary clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(clip)
        Toast.makeText(YBastApp.yApp, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show()
    }
}
