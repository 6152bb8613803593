/*
 * Maps Android layout resource ids to data-binding objects for the 68 layouts listed here. A
 * static SparseIntArray turns each R.layout id into a dense local id from 1 to 68. getDataBinder
 * looks that local id up and requires the root view to carry a tag. It then splits the local ids
 * into groups of 50: ids 1 to 50 go through getFirstGroupBinding, and ids 51 to 68 are handled in
 * its own nested switch. Each case compares the tag with "layout/<name>_0" and either builds the
 * matching binding or throws IllegalArgumentException. getLayoutId goes the other way, from a tag
 * string back to a layout id, and convertBrIdToString turns three ids into names.
 */
package net.melvodex;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityMainBinding;
import app.databinding.ProgressRowBinding;
import app.databinding.ActionRowBinding;
import app.databinding.BbsWriteBinding;
import app.databinding.ThreadListBinding;
import app.databinding.BbsSearchBinding;
import app.databinding.RecyclerTextItemBinding;
import app.databinding.MainNavBinding;
import app.databinding.RecyclerDetailBinding;
import app.databinding.ItemImageBinding;
import app.databinding.FragmentCustomDialogActivityAlertBinding;
import app.databinding.DialogOptionsBinding;
import app.databinding.SearchResultsBinding;
import app.databinding.DialogConfirmBinding;
import app.databinding.DialogChoiceBinding;
import app.databinding.ChoiceDialogBinding;
import app.databinding.CardItemBinding;
import app.databinding.RadioDialogBinding;
import app.databinding.RecyclerClickBinding;
import app.databinding.RecyclerTextBinding;
import app.databinding.TextPairBinding;
import app.databinding.RecyclerLayoutBinding;
import app.databinding.MainMenuBinding;
import app.databinding.LabelPairBinding;
import app.databinding.InquiryBinding;
import app.databinding.RootLayoutBinding;
import app.databinding.MessageBinding;
import app.databinding.ContentListBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.UserProfileBinding;
import app.databinding.RefreshListItemBinding;
import app.databinding.RegisterFormBinding;
import app.databinding.FragmentRegisterEmailBinding;
import app.databinding.RecyclerOnlyItemBinding;
import app.databinding.LoginBinding;
import app.databinding.BbsListBinding;
import app.databinding.SearchConditionBinding;
import app.databinding.FragmentSearchThumbnailBinding;
import app.databinding.RadioBinding;
import app.databinding.SelectBbsParamBinding;
import app.databinding.SearchFragmentBinding;
import app.databinding.ListFragmentBinding;
import app.databinding.ListItemBinding;
import app.databinding.ToolbarBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.LoginFormBinding;
import app.databinding.WebViewBinding;
import app.databinding.WebViewLayoutBinding;
import app.databinding.WebClickBinding;
import app.databinding.LinearTextBinding;
import app.databinding.ConstraintImageBinding;
import app.databinding.DetailBinding;
import app.databinding.ItemBinding;
import app.databinding.SquareImageBinding;
import app.databinding.ImageTextBinding;
import app.databinding.ImageTextRowBinding;
import app.databinding.ProfileBinding;
import app.databinding.ViewMessageThreadBinding;
import app.databinding.ItemHeaderBinding;
import app.databinding.LinearItemBinding;
import app.databinding.ImageItemBinding;
import app.databinding.LinearTextItemBinding;
import app.databinding.TextLinearItemBinding;
import app.databinding.ViewRssListBinding;
import app.databinding.ViewSearchListBinding;
import app.databinding.ItemSimpleBinding;
import app.databinding.ItemProfileBinding;
import app.databinding.TextCardSimpleBinding;

/**
 * Callers pass in an R.layout id, and every answer here depends on that layout first being
 * registered in INTERNAL_LAYOUT_ID_LOOKUP. Adding a layout therefore needs three things: a
 * constant, a put in the static block, and a case in the group its constant falls into.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 68, in the same order as the static block. None of them is 0,
   * because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0 as "not one
   * of these layouts". The grouping in getDataBinder also works from these values, so renumbering
   * them can move a case into a different group.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSTARTUP = 2;

  private static final int LAYOUT_FRAGMENTARTICLE = 3;

  private static final int LAYOUT_FRAGMENTBBSPOST = 4;

  private static final int LAYOUT_FRAGMENTBBSSEARCH = 5;

  private static final int LAYOUT_FRAGMENTBBSSEARCHSETTING = 6;

  private static final int LAYOUT_FRAGMENTBILLING = 7;

  private static final int LAYOUT_FRAGMENTBLOCKLIST = 8;

  private static final int LAYOUT_FRAGMENTCROSSINGLOG = 9;

  private static final int LAYOUT_FRAGMENTCROSSINGSETTING = 10;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT = 11;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYCONFIRM = 12;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGADDRESS = 13;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGALERT = 14;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM = 15;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRMSECESSION = 16;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW = 17;

  private static final int LAYOUT_FRAGMENTCUSTOMDIALOGRADIO = 18;

  private static final int LAYOUT_FRAGMENTFAVORITELIST = 19;

  private static final int LAYOUT_FRAGMENTFOOTPRINTSLIST = 20;

  private static final int LAYOUT_FRAGMENTHELPDETAIL = 21;

  private static final int LAYOUT_FRAGMENTHELPLIST = 22;

  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTINFORMATION = 24;

  private static final int LAYOUT_FRAGMENTINQUIRY = 25;

  private static final int LAYOUT_FRAGMENTLOGIN = 26;

  private static final int LAYOUT_FRAGMENTMESSAGE = 27;

  private static final int LAYOUT_FRAGMENTMESSAGETHREAD = 28;

  private static final int LAYOUT_FRAGMENTMODIFYPROFILE = 29;

  private static final int LAYOUT_FRAGMENTPROFILE = 30;

  private static final int LAYOUT_FRAGMENTPROVISIONALSEARCHTHUMBNAIL = 31;

  private static final int LAYOUT_FRAGMENTREGISTER = 32;

  private static final int LAYOUT_FRAGMENTREGISTEREMAIL = 33;

  private static final int LAYOUT_FRAGMENTREGISTRATIONDENIED = 34;

  private static final int LAYOUT_FRAGMENTREGISTRATIONSUCCEED = 35;

  private static final int LAYOUT_FRAGMENTSEARCHLIST = 36;

  private static final int LAYOUT_FRAGMENTSEARCHSETTING = 37;

  private static final int LAYOUT_FRAGMENTSEARCHTHUMBNAIL = 38;

  private static final int LAYOUT_FRAGMENTSECESSION = 39;

  private static final int LAYOUT_FRAGMENTSELECTBBSPARAM = 40;

  private static final int LAYOUT_FRAGMENTSELECTCROSSINGPARAM = 41;

  private static final int LAYOUT_FRAGMENTSELECTSEARCHPARAM = 42;

  private static final int LAYOUT_FRAGMENTSETTING = 43;

  private static final int LAYOUT_FRAGMENTSHOWIMAGE = 44;

  private static final int LAYOUT_FRAGMENTSTARTUP = 45;

  private static final int LAYOUT_FRAGMENTSUCCEED = 46;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 47;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 48;

  private static final int LAYOUT_FRAGMENTWEBVIEWWINDOW = 49;

  /**
   * Value 50 is the last id of the first group, since (50 - 1) / 50 = 0. That is why
   * view_address_list is built in getFirstGroupBinding, while the other view_* layouts are not.
   */
  private static final int LAYOUT_VIEWADDRESSLIST = 50;

  /**
   * Value 51 starts the second group, since (51 - 1) / 50 = 1. This constant and every later one
   * up to 68 are handled by the nested switch inside getDataBinder.
   */
  private static final int LAYOUT_VIEWAVATAR = 51;

  private static final int LAYOUT_VIEWBBSSEARCHLIST = 52;

  private static final int LAYOUT_VIEWBLOCKLIST = 53;

  private static final int LAYOUT_VIEWDUMMYUSERITEM = 54;

  private static final int LAYOUT_VIEWFAVORITELIST = 55;

  private static final int LAYOUT_VIEWHISTORYLIST = 56;

  private static final int LAYOUT_VIEWMESSAGEITEM = 57;

  private static final int LAYOUT_VIEWMESSAGETHREAD = 58;

  private static final int LAYOUT_VIEWMYPROFILELIST = 59;

  private static final int LAYOUT_VIEWOPENPROFILE = 60;

  /**
   * This constant is spelled after the resource name view_prduct_banner_item. The put in the
   * static block and the tag string in the case must use that same name, or the layout id or the
   * tag check stops matching.
   */
  private static final int LAYOUT_VIEWPRDUCTBANNERITEM = 61;

  private static final int LAYOUT_VIEWPROFILELIST = 62;

  private static final int LAYOUT_VIEWPROFILETEXT = 63;

  private static final int LAYOUT_VIEWRSSLIST = 64;

  private static final int LAYOUT_VIEWSEARCHLIST = 65;

  private static final int LAYOUT_VIEWSEARCHSETTING = 66;

  private static final int LAYOUT_VIEWSEARCHTHUMBNAIL = 67;

  /**
   * Highest local id; (68 - 1) / 50 = 1 keeps it in the second group. An id above 100 would land
   * in group 2, which has no case and yields null.
   */
  private static final int LAYOUT_VIEWSETTINGITEM = 68;

  /**
   * Keys are the app's R.layout ids and values are the local constants above. The initial capacity
   * 68 equals the number of puts. It is only a sizing hint, so adding a layout still works if the
   * number is left unchanged.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Each put ties one resource id to one local id. If the same key were put twice, the later put
    // would overwrite the earlier one, and the first local id would never be reached from
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.activity_startup, LAYOUT_ACTIVITYSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_article, LAYOUT_FRAGMENTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_bbs_post, LAYOUT_FRAGMENTBBSPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_bbs_search, LAYOUT_FRAGMENTBBSSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_bbs_search_setting, LAYOUT_FRAGMENTBBSSEARCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_billing, LAYOUT_FRAGMENTBILLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_block_list, LAYOUT_FRAGMENTBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_crossing_log, LAYOUT_FRAGMENTCROSSINGLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_crossing_setting, LAYOUT_FRAGMENTCROSSINGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_activity_alert, LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_activity_confirm, LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_address, LAYOUT_FRAGMENTCUSTOMDIALOGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_alert, LAYOUT_FRAGMENTCUSTOMDIALOGALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_confirm, LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_confirm_secession, LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRMSECESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_image_view, LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_custom_dialog_radio, LAYOUT_FRAGMENTCUSTOMDIALOGRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_favorite_list, LAYOUT_FRAGMENTFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_footprints_list, LAYOUT_FRAGMENTFOOTPRINTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_help_detail, LAYOUT_FRAGMENTHELPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_help_list, LAYOUT_FRAGMENTHELPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_information, LAYOUT_FRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_inquiry, LAYOUT_FRAGMENTINQUIRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_message_thread, LAYOUT_FRAGMENTMESSAGETHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_modify_profile, LAYOUT_FRAGMENTMODIFYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_provisional_search_thumbnail, LAYOUT_FRAGMENTPROVISIONALSEARCHTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_register_email, LAYOUT_FRAGMENTREGISTEREMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_registration_denied, LAYOUT_FRAGMENTREGISTRATIONDENIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_registration_succeed, LAYOUT_FRAGMENTREGISTRATIONSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_search_list, LAYOUT_FRAGMENTSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_search_setting, LAYOUT_FRAGMENTSEARCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_search_thumbnail, LAYOUT_FRAGMENTSEARCHTHUMBNAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_secession, LAYOUT_FRAGMENTSECESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_select_bbs_param, LAYOUT_FRAGMENTSELECTBBSPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_select_crossing_param, LAYOUT_FRAGMENTSELECTCROSSINGPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_select_search_param, LAYOUT_FRAGMENTSELECTSEARCHPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_show_image, LAYOUT_FRAGMENTSHOWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_startup, LAYOUT_FRAGMENTSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_succeed, LAYOUT_FRAGMENTSUCCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.fragment_web_view_window, LAYOUT_FRAGMENTWEBVIEWWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_address_list, LAYOUT_VIEWADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_avatar, LAYOUT_VIEWAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_bbs_search_list, LAYOUT_VIEWBBSSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_block_list, LAYOUT_VIEWBLOCKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_dummy_user_item, LAYOUT_VIEWDUMMYUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_favorite_list, LAYOUT_VIEWFAVORITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_history_list, LAYOUT_VIEWHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_message_item, LAYOUT_VIEWMESSAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_message_thread, LAYOUT_VIEWMESSAGETHREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_my_profile_list, LAYOUT_VIEWMYPROFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_open_profile, LAYOUT_VIEWOPENPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_prduct_banner_item, LAYOUT_VIEWPRDUCTBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_profile_list, LAYOUT_VIEWPROFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_profile_text, LAYOUT_VIEWPROFILETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_rss_list, LAYOUT_VIEWRSSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_search_list, LAYOUT_VIEWSEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_search_setting, LAYOUT_VIEWSEARCHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_search_thumbnail, LAYOUT_VIEWSEARCHTHUMBNAIL);
    // This is the 68th put. Every constant from 1 to 68 appears exactly once as a value, which is
    // what lets the grouping arithmetic reach each case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(net.melvodex.R.layout.view_setting_item, LAYOUT_VIEWSETTINGITEM);
  }

  // Creates the binding for the first group of layouts (ids 1 to 50); null for any other id.
  public static ViewDataBinding getFirstGroupBinding(int localizedLayoutId, View view, Object tag) {
    // One case exists per local id from 1 to 50. Each case either returns or throws, so control
    // reaches the final return only for an id that has no case here.
    switch(localizedLayoutId) {
      // Every case follows the same pattern. The expected tag is the literal "layout/<name>_0",
      // and equals is called on the literal, so a null or non-String tag simply fails the test
      // rather than raising NullPointerException. The method then throws IllegalArgumentException
      // naming the layout and the tag it received.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBinding(view);
        }
        // The message concatenates tag, so whatever object sits in the view's tag appears through
        // its toString. A view inflated from a different layout shows its own tag here.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTUP: {
        if ("layout/activity_startup_0".equals(tag)) {
          // Only this case decides the binding class for a layout. activity_startup gets
          // ProgressRowBinding, not a class named after the layout, so changing this layout's
          // binding means editing this line.
          return new ProgressRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTARTICLE: {
        if ("layout/fragment_article_0".equals(tag)) {
          return new ActionRowBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_article is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBBSPOST: {
        if ("layout/fragment_bbs_post_0".equals(tag)) {
          return new BbsWriteBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_bbs_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBBSSEARCH: {
        if ("layout/fragment_bbs_search_0".equals(tag)) {
          return new ThreadListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_bbs_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBBSSEARCHSETTING: {
        if ("layout/fragment_bbs_search_setting_0".equals(tag)) {
          return new BbsSearchBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_bbs_search_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBILLING: {
        if ("layout/fragment_billing_0".equals(tag)) {
          return new RecyclerTextItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_billing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBLOCKLIST: {
        if ("layout/fragment_block_list_0".equals(tag)) {
          return new MainNavBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_block_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROSSINGLOG: {
        if ("layout/fragment_crossing_log_0".equals(tag)) {
          return new RecyclerDetailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_crossing_log is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCROSSINGSETTING: {
        if ("layout/fragment_crossing_setting_0".equals(tag)) {
          return new ItemImageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_crossing_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYALERT: {
        if ("layout/fragment_custom_dialog_activity_alert_0".equals(tag)) {
          // Here the class name does follow the layout name. Most cases build their binding from
          // the root view alone; view_address_list and view_setting_item are the exceptions and
          // build theirs step by step.
          return new FragmentCustomDialogActivityAlertBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_activity_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGACTIVITYCONFIRM: {
        if ("layout/fragment_custom_dialog_activity_confirm_0".equals(tag)) {
          return new DialogOptionsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_activity_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGADDRESS: {
        if ("layout/fragment_custom_dialog_address_0".equals(tag)) {
          return new SearchResultsBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_address is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGALERT: {
        if ("layout/fragment_custom_dialog_alert_0".equals(tag)) {
          return new DialogConfirmBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_alert is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRM: {
        if ("layout/fragment_custom_dialog_confirm_0".equals(tag)) {
          return new DialogChoiceBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGCONFIRMSECESSION: {
        if ("layout/fragment_custom_dialog_confirm_secession_0".equals(tag)) {
          return new ChoiceDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_confirm_secession is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGIMAGEVIEW: {
        if ("layout/fragment_custom_dialog_image_view_0".equals(tag)) {
          return new CardItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMDIALOGRADIO: {
        if ("layout/fragment_custom_dialog_radio_0".equals(tag)) {
          return new RadioDialogBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_dialog_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITELIST: {
        if ("layout/fragment_favorite_list_0".equals(tag)) {
          return new RecyclerClickBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOOTPRINTSLIST: {
        if ("layout/fragment_footprints_list_0".equals(tag)) {
          return new RecyclerTextBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_footprints_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPDETAIL: {
        if ("layout/fragment_help_detail_0".equals(tag)) {
          return new TextPairBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELPLIST: {
        if ("layout/fragment_help_list_0".equals(tag)) {
          return new RecyclerLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_help_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new MainMenuBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINFORMATION: {
        if ("layout/fragment_information_0".equals(tag)) {
          return new LabelPairBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_information is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINQUIRY: {
        if ("layout/fragment_inquiry_0".equals(tag)) {
          return new InquiryBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_inquiry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          // fragment_login yields RootLayoutBinding. The pairing between layout and class is not
          // derived from names anywhere in this mapper, so each case must be kept in line with its
          // layout by hand.
          return new RootLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new MessageBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGETHREAD: {
        if ("layout/fragment_message_thread_0".equals(tag)) {
          return new ContentListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_thread is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODIFYPROFILE: {
        if ("layout/fragment_modify_profile_0".equals(tag)) {
          return new ProfileEditBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new UserProfileBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROVISIONALSEARCHTHUMBNAIL: {
        if ("layout/fragment_provisional_search_thumbnail_0".equals(tag)) {
          return new RefreshListItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_provisional_search_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new RegisterFormBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTEREMAIL: {
        if ("layout/fragment_register_email_0".equals(tag)) {
          return new FragmentRegisterEmailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONDENIED: {
        if ("layout/fragment_registration_denied_0".equals(tag)) {
          return new RecyclerOnlyItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_denied is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTRATIONSUCCEED: {
        if ("layout/fragment_registration_succeed_0".equals(tag)) {
          // fragment_registration_succeed yields LoginBinding, while fragment_succeed below yields
          // LoginFormBinding. The two tags differ, so a view from one layout passed with the
          // other's layout id fails here with IllegalArgumentException.
          return new LoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHLIST: {
        if ("layout/fragment_search_list_0".equals(tag)) {
          return new BbsListBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHSETTING: {
        if ("layout/fragment_search_setting_0".equals(tag)) {
          return new SearchConditionBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHTHUMBNAIL: {
        if ("layout/fragment_search_thumbnail_0".equals(tag)) {
          return new FragmentSearchThumbnailBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_thumbnail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECESSION: {
        if ("layout/fragment_secession_0".equals(tag)) {
          return new RadioBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_secession is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTBBSPARAM: {
        if ("layout/fragment_select_bbs_param_0".equals(tag)) {
          return new SelectBbsParamBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_bbs_param is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTCROSSINGPARAM: {
        if ("layout/fragment_select_crossing_param_0".equals(tag)) {
          return new SearchFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_crossing_param is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSEARCHPARAM: {
        if ("layout/fragment_select_search_param_0".equals(tag)) {
          return new ListFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_search_param is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new ListItemBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWIMAGE: {
        if ("layout/fragment_show_image_0".equals(tag)) {
          return new ToolbarBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_show_image is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTARTUP: {
        if ("layout/fragment_startup_0".equals(tag)) {
          return new EmptyStateBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUCCEED: {
        if ("layout/fragment_succeed_0".equals(tag)) {
          return new LoginFormBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_succeed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          // fragment_tutorial maps to WebViewBinding and fragment_web_view to
          // WebViewLayoutBinding. Because each case accepts only its own tag, one layout's view
          // cannot be bound through the other's id.
          return new WebViewBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewLayoutBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEWWINDOW: {
        if ("layout/fragment_web_view_window_0".equals(tag)) {
          return new WebClickBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view_window is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDRESSLIST: {
        // The tag is checked before any view work, so a wrong tag throws without mapping or
        // changing anything in the view tree.
        if ("layout/view_address_list_0".equals(tag)) {
          // The array variable is assigned inside the first constructor argument. Java evaluates
          // arguments left to right, so bindings is already filled when bindings[1] is read for
          // the second argument.
          Object[] bindings;
          // mapBindings collects 2 views from the tree using LinearTextBinding.viewIdMap. Index
          // 0 is the root LinearLayout and index 1 is the TextView. The casts depend on that
          // order, so it must match the layout.
          LinearTextBinding binding = new LinearTextBinding(view,
              (LinearLayout) (bindings = LinearTextBinding.mapBindings(view, 2, LinearTextBinding.viewIdMap))[0],
              (TextView) bindings[1]);
          // -1L sets every bit of dirtyFlags while the tags below are changed. A few steps later
          // the value is replaced by 1L under the binding's lock.
          binding.dirtyFlags = -1L;
          // The tag parameter was read from the view before this point, so clearing the plain tag
          // on container does not affect the check above.
          binding.container.setTag(null);
          // setRootTag records this binding on the root view. view_setting_item does the same work
          // by calling view.setTag with R.id.dataBinding directly.
          binding.setRootTag(view);
          // Writing under synchronized (binding) makes the new value visible to any thread that
          // later locks the same binding before it reads dirtyFlags.
          synchronized (binding) {
            binding.dirtyFlags = 1L;
          }
          // requestRebind schedules the first bind rather than running it, so the binding is
          // returned before its values are applied. A caller that needs the views filled at once
          // has to run executePendingBindings.
          binding.requestRebind();
          return binding;
        }
        throw new IllegalArgumentException("The tag for view_address_list is invalid. Received: " + tag);
      }
    }
    // getDataBinder sends only ids 1 to 50 here, so when called from there this line is not
    // reached for a registered layout.
    return null;
  }

  /**
   * Resolves a binding for a single root view, with three outcomes. An unregistered layout id
   * returns null without touching the view. A registered id whose view has no tag throws
   * RuntimeException. A registered id with a tag is built by the case for its local id.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, so any layout missing from the
    // static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are registered. This check is the only gate before the view is touched,
    // so an unknown layoutId returns null even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local. The case code therefore compares and reports the
      // value the view held on entry, even after a case changes the view's tags.
      final Object tag = view.getTag();
      // A null tag is refused before the grouping, so the cases below never receive null from this
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first layout starts with layout_id 1;
      switch((localizedLayoutId - 1) / 50) {
        // Worked values: local id 23 gives (23 - 1) / 50 = 0 and goes to getFirstGroupBinding; 50
        // gives 49 / 50 = 0; 51 gives 50 / 50 = 1 and lands in case 1.
        case 0: {
          return getFirstGroupBinding(localizedLayoutId, view, tag);
        }
        // Group 1 covers local ids 51 to 100, but only 51 to 68 exist, so the inner switch lists
        // exactly those 18 cases.
        case 1: {
          switch(localizedLayoutId) {
            case  LAYOUT_VIEWAVATAR: {
              if ("layout/view_avatar_0".equals(tag)) {
                // view_avatar yields ConstraintImageBinding. As in the first group, each case here
                // builds from the view alone and throws when the tag differs, with
                // view_setting_item the only exception.
                return new ConstraintImageBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBBSSEARCHLIST: {
              if ("layout/view_bbs_search_list_0".equals(tag)) {
                return new DetailBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_bbs_search_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWBLOCKLIST: {
              if ("layout/view_block_list_0".equals(tag)) {
                return new ItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_block_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWDUMMYUSERITEM: {
              if ("layout/view_dummy_user_item_0".equals(tag)) {
                return new SquareImageBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_dummy_user_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWFAVORITELIST: {
              if ("layout/view_favorite_list_0".equals(tag)) {
                return new ImageTextBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_favorite_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWHISTORYLIST: {
              if ("layout/view_history_list_0".equals(tag)) {
                return new ImageTextRowBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_history_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMESSAGEITEM: {
              if ("layout/view_message_item_0".equals(tag)) {
                return new ProfileBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_message_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMESSAGETHREAD: {
              if ("layout/view_message_thread_0".equals(tag)) {
                return new ViewMessageThreadBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_message_thread is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWMYPROFILELIST: {
              if ("layout/view_my_profile_list_0".equals(tag)) {
                return new ItemHeaderBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_my_profile_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWOPENPROFILE: {
              if ("layout/view_open_profile_0".equals(tag)) {
                return new LinearItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_open_profile is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPRDUCTBANNERITEM: {
              if ("layout/view_prduct_banner_item_0".equals(tag)) {
                return new ImageItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_prduct_banner_item is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPROFILELIST: {
              if ("layout/view_profile_list_0".equals(tag)) {
                return new LinearTextItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_profile_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWPROFILETEXT: {
              if ("layout/view_profile_text_0".equals(tag)) {
                return new TextLinearItemBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_profile_text is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWRSSLIST: {
              if ("layout/view_rss_list_0".equals(tag)) {
                return new ViewRssListBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_rss_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSEARCHLIST: {
              if ("layout/view_search_list_0".equals(tag)) {
                return new ViewSearchListBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_search_list is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSEARCHSETTING: {
              if ("layout/view_search_setting_0".equals(tag)) {
                return new ItemSimpleBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_search_setting is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSEARCHTHUMBNAIL: {
              if ("layout/view_search_thumbnail_0".equals(tag)) {
                return new ItemProfileBinding(view);
              }
              throw new IllegalArgumentException("The tag for view_search_thumbnail is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWSETTINGITEM: {
              if ("layout/view_setting_item_0".equals(tag)) {
                Object[] bindings;
                // The argument order differs from the array order. The TextView at index 2 is the
                // first binding argument, the LinearLayout at index 0 is the second, and the
                // TextView at index 1 is the third. mapBindings with 3 gathers three views through
                // sViewIdMap, and the casts must agree with where the layout places each view.
                TextCardSimpleBinding binding = new TextCardSimpleBinding(view,
                    (TextView) (bindings = TextCardSimpleBinding.mapBindings(view, 3, TextCardSimpleBinding.sViewIdMap))[2],
                    (LinearLayout) bindings[0], (TextView) bindings[1]);
                // This follows the same sequence as view_address_list. Every bit of dirtyFlags is
                // set, container's tag is cleared, the binding is attached to the root view, and
                // then 1L is written under the lock and a rebind is requested.
                binding.dirtyFlags = -1L;
                binding.container.setTag(null);
                // links the root view to its binding
                view.setTag(net.melvodex.R.id.dataBinding, binding);
                synchronized (binding) {
                  binding.dirtyFlags = 1L;
                }
                binding.requestRebind();
                return binding;
              }
              throw new IllegalArgumentException("The tag for view_setting_item is invalid. Received: " + tag);
            }
          }
          // Reached for local ids 69 to 100, which have no case. With 68 registered layouts, no
          // lookup result falls in that range.
          return null;
        }
      }
    }
    // Reached when the lookup gave 0 or the group is above 1. A local id of 101 would give (101 -
    // 1) / 50 = 2, a group with no case.
    return null;
  }

  /**
   * The overload for several root views. It returns null for an empty array. For a registered
   * layout it only checks that the first view has a tag, throwing RuntimeException if it has none.
   * Every path then returns null, so none of the 68 layouts is built from several roots here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Checking the length first keeps view[0] below from throwing ArrayIndexOutOfBoundsException.
    if(view.length == 0) {
      return null;
    }
    // Uses the same lookup, and the same rule that 0 means an unknown layout, as the single-view
    // overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read; the other views in the array are not examined.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Builds a new ArrayList on each call. The capacity 1 only sizes its backing array and does not
   * add an element.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list stays empty: this module depends on no other binding module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The layouts use no binding adapters, so no library mapper (databinding-adapters) is added.
    return result;
  }

  /**
   * Layout id for a root tag "layout/<name>_0"; 0 for a tag that is not one of these layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // Three cases return 0: a null tag, a tag without the "layout/" prefix, or a tag without the
    // "_0" suffix. For example, "layout/fragment_home_1" is refused here even though fragment_home
    // is registered.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the 7-character prefix and the 2-character suffix. "layout/fragment_home_0" has
    // length 22, so substring(7, 20) gives "fragment_home".
    String name = tag.substring("layout/".length(), tag.length() - 2);
    try {
      // Reflection reads the static int field of R.layout named after the layout; getInt(null)
      // works because the field is static. A name with no such field throws NoSuchFieldException,
      // a ReflectiveOperationException that is caught below.
      int layoutId = net.melvodex.R.layout.class.getField(name).getInt(null);
      // A field that exists but is not in the lookup still yields 0, so only the 68 registered
      // layouts give a nonzero result.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Also catches IllegalAccessException from getInt, so every reflective failure gives the
      // same 0 as an unknown tag.
      return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns the name for each of the three ids listed and null for any other int.
    switch (localId) {
      case BR._all: return "_all";
      case BR.activity: return "activity";
      case BR.viewModel: return "viewModel";
      default: return null;
    }
  }
}
