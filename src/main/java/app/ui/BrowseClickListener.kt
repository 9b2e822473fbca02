/*
 * Runs one of five BrowseActivity actions, picked by the integer mode fixed when the listener is
 * built, so one class can serve several buttons. Each branch reads or changes state the activity
 * owns: its preview item, player, item list and adapter, playing index, or search field.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.i18n.localize
import com.quanerix.tv.ui.BrowseActivity
import com.quanerix.tv.ui.CatchupActivity

internal class BrowseClickListener(
    private val activity: BrowseActivity,
    /** 0=回看，1=收藏，2=返回，3=播放当前索引的频道，其他=搜索框。 */
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // 记下当前预览频道，交给播放器处理后打开回看页。
                activity.previewItem?.let {
                    // The channel is passed through a static field on CatchupActivity, so it must
                    // be set before startActivity; the preview player is stopped first.
                    CatchupActivity.pendingChannel = it
                    activity.player?.stop()
                    activity.startActivity(Intent(activity, CatchupActivity::class.java))
                }
            }
            1 -> {
                activity.previewItem?.let { item ->
                    val isFav = BaseActivity.getStore().toggleFavorite(item)
                    activity.showToast((if (isFav) "Dodano u favorite" else "Uklonjeno iz favorita").localize())
                    activity.binding.favoriteText.text = if (isFav) "★  ${"Favorit".localize()}" else "☆  ${"Favorit".localize()}"
                    // indexOf is -1 when the preview item is not in the list, and then the adapter
                    // is left alone; otherwise that row becomes a copy with the new favorite flag.
                    val idx = activity.items.indexOf(item)
                    if (idx >= 0) activity.itemAdapter.replaceItem(idx, activity.itemAdapter.items[idx].copy(favorite = isFav))
                    // The favorites category is refreshed so it gains or loses this item.
                    activity.updateCategory(activity.favCategory)
                }
            }
            2 -> {
                activity.finish()
            }
            3 -> {
                // A negative playingIndex, such as -1, is skipped and the click does nothing.
                activity.playingIndex.takeIf { it >= 0 }?.let { activity.playChannel(it) }
            }
            else -> {
                // The field takes focus before showSoftInput so the keyboard request targets it.
                activity.binding.searchField.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(activity.binding.searchField, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
