package net.melvodex

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/**
 * Every layout inflates into the binding class the mapper names for it: the binding's views are
 * found (right type, none null), the root carries the binding, and the first rebind runs.
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /** layout name -> binding class, as in net.melvodex.DataBinderMapperImpl. */
    private val layouts = linkedMapOf(
        "activity_main" to "ActivityMainBinding", "activity_startup" to "ProgressRowBinding",
        "fragment_article" to "ActionRowBinding", "fragment_bbs_post" to "BbsWriteBinding",
        "fragment_bbs_search" to "ThreadListBinding", "fragment_bbs_search_setting" to "BbsSearchBinding",
        "fragment_billing" to "RecyclerTextItemBinding", "fragment_block_list" to "MainNavBinding",
        "fragment_crossing_log" to "RecyclerDetailBinding", "fragment_crossing_setting" to "ItemImageBinding",
        "fragment_custom_dialog_activity_alert" to "FragmentCustomDialogActivityAlertBinding",
        "fragment_custom_dialog_activity_confirm" to "DialogOptionsBinding",
        "fragment_custom_dialog_address" to "SearchResultsBinding", "fragment_custom_dialog_alert" to "DialogConfirmBinding",
        "fragment_custom_dialog_confirm" to "DialogChoiceBinding",
        "fragment_custom_dialog_confirm_secession" to "ChoiceDialogBinding",
        "fragment_custom_dialog_image_view" to "CardItemBinding", "fragment_custom_dialog_radio" to "RadioDialogBinding",
        "fragment_favorite_list" to "RecyclerClickBinding", "fragment_footprints_list" to "RecyclerTextBinding",
        "fragment_help_detail" to "TextPairBinding", "fragment_help_list" to "RecyclerLayoutBinding",
        "fragment_home" to "MainMenuBinding", "fragment_information" to "LabelPairBinding",
        "fragment_inquiry" to "InquiryBinding", "fragment_login" to "RootLayoutBinding",
        "fragment_message" to "MessageBinding", "fragment_message_thread" to "ContentListBinding",
        "fragment_modify_profile" to "ProfileEditBinding", "fragment_profile" to "UserProfileBinding",
        "fragment_provisional_search_thumbnail" to "RefreshListItemBinding", "fragment_register" to "RegisterFormBinding",
        "fragment_register_email" to "FragmentRegisterEmailBinding", "fragment_registration_denied" to "RecyclerOnlyItemBinding",
        "fragment_registration_succeed" to "LoginBinding", "fragment_search_list" to "BbsListBinding",
        "fragment_search_setting" to "SearchConditionBinding", "fragment_search_thumbnail" to "FragmentSearchThumbnailBinding",
        "fragment_secession" to "RadioBinding", "fragment_select_bbs_param" to "SelectBbsParamBinding",
        "fragment_select_crossing_param" to "SearchFragmentBinding", "fragment_select_search_param" to "ListFragmentBinding",
        "fragment_setting" to "ListItemBinding", "fragment_show_image" to "ToolbarBinding",
        "fragment_startup" to "EmptyStateBinding", "fragment_succeed" to "LoginFormBinding",
        "fragment_tutorial" to "WebViewBinding", "fragment_web_view" to "WebViewLayoutBinding",
        "fragment_web_view_window" to "WebClickBinding", "view_address_list" to "LinearTextBinding",
        "view_avatar" to "ConstraintImageBinding", "view_bbs_search_list" to "DetailBinding",
        "view_block_list" to "ItemBinding", "view_dummy_user_item" to "SquareImageBinding",
        "view_favorite_list" to "ImageTextBinding", "view_history_list" to "ImageTextRowBinding",
        "view_message_item" to "ProfileBinding", "view_message_thread" to "ViewMessageThreadBinding",
        "view_my_profile_list" to "ItemHeaderBinding", "view_open_profile" to "LinearItemBinding",
        "view_prduct_banner_item" to "ImageItemBinding", "view_profile_list" to "LinearTextItemBinding",
        "view_profile_text" to "TextLinearItemBinding", "view_rss_list" to "ViewRssListBinding",
        "view_search_list" to "ViewSearchListBinding", "view_search_setting" to "ItemSimpleBinding",
        "view_search_thumbnail" to "ItemProfileBinding", "view_setting_item" to "TextCardSimpleBinding",
    )

    /**
     * Inflation runs under the app's theme so theme attributes used by the layouts resolve.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun everyLayoutInflatesIntoItsBinding() {
        // The map keeps one entry per key, so a dropped or duplicated layout name changes this
        // count and fails here.
        assertEquals(68, layouts.size)
        val inflater = LayoutInflater.from(context)
        for ((name, className) in layouts) {
            // The id is read from R.layout by reflection, so a name with no layout fails with
            // NoSuchFieldException rather than being skipped.
            val layoutId = R.layout::class.java.getField(name).getInt(null)
            // through the runtime: DataBindingUtil -> androidx.databinding.DataBinderMapperImpl
            // -> net.melvodex.DataBinderMapperImpl, which checks the root tag layout/<name>_0
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
            assertNotNull(name, binding)
            // The binding classes sit in app.databinding, not under this package; the full class
            // name must match.
            assertEquals(name, "app.databinding.$className", binding.javaClass.name)
            val root = binding.root
            assertSame("$name: root linked to its binding", binding, DataBindingUtil.getBinding<ViewDataBinding>(root))
            // The root's layout tag must be cleared once the binding has read it.
            assertNull("$name: root tag consumed", root.tag)
            binding.executePendingBindings() // requestRebind() waits for the root to be attached to a window
            // After the forced first rebind nothing may remain pending.
            assertFalse("$name: first rebind ran", binding.hasPendingBindings())
            var views = 0
            // Walks up from the concrete binding class to ViewDataBinding, so view fields declared
            // on the abstract binding and on its subclass are both checked.
            var c: Class<*>? = binding.javaClass
            while (c != null && c != ViewDataBinding::class.java) {
                for (f in c.declaredFields) {
                    // Only instance fields of a View type are bound views; static fields and other
                    // fields are skipped.
                    if (Modifier.isStatic(f.modifiers) || !View::class.java.isAssignableFrom(f.type)) continue
                    f.isAccessible = true
                    val view = f.get(binding) as View?
                    assertNotNull("$name: ${c.simpleName}.${f.name}", view)
                    // Every bound view's tag must also be cleared.
                    assertNull("$name: ${c.simpleName}.${f.name} tag consumed", view!!.tag)
                    views++
                }
                c = c.superclass
            }
            // Only these two layouts may bind no views; every other layout must bind at least one.
            assertTrue("$name binds views", views > 0 || name in setOf("fragment_login", "fragment_startup"))
        }
    }
}
