/*
 * Turns layout resource ids and root-view tags into the matching ViewDataBinding subclass for each
 * of the app's 54 data-bound layouts, and answers the reverse and name lookups that the androidx
 * data binding library asks of a mapper. A view's layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to get a small local number from 1 to 54. A switch on that number then
 * checks the root view's tag against one expected string and constructs the binding. getLayoutId
 * runs the other way, from a tag string back to the R.layout id. convertBrIdToString maps binding
 * variable ids to their names, and collectDependencies hands back the base adapters mapper so that
 * its layouts are resolved too. All tables are static and filled during class initialization; the
 * two nested holder classes are initialized only when first touched, so getLayoutId and
 * convertBrIdToString pay for their tables on first use.
 */
package com.elvivan.joytalk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvivan.joytalk.databinding.AboutUsActivityBindingImpl;
import com.elvivan.joytalk.databinding.ActivityMainBindingImpl;
import com.elvivan.joytalk.databinding.AppEmptyViewBindingImpl;
import com.elvivan.joytalk.databinding.DialogAppUpdateBindingImpl;
import com.elvivan.joytalk.databinding.EditViewActivityBindingImpl;
import com.elvivan.joytalk.databinding.EditViewFragmentBindingImpl;
import com.elvivan.joytalk.databinding.FeedBackActivityBindingImpl;
import com.elvivan.joytalk.databinding.FeedDetailActivityBindingImpl;
import com.elvivan.joytalk.databinding.FeedItemViewBindingImpl;
import com.elvivan.joytalk.databinding.FeedPostActivityBindingImpl;
import com.elvivan.joytalk.databinding.FeedTopicActivityBindingImpl;
import com.elvivan.joytalk.databinding.FeedUserActivityBindingImpl;
import com.elvivan.joytalk.databinding.HomeFilterActivityBindingImpl;
import com.elvivan.joytalk.databinding.ImChatActivityBindingImpl;
import com.elvivan.joytalk.databinding.ItemHomeTagBindingImpl;
import com.elvivan.joytalk.databinding.ItemMessageFriendTagBindingImpl;
import com.elvivan.joytalk.databinding.ListActivityBindingImpl;
import com.elvivan.joytalk.databinding.ListFeedLayoutBindingImpl;
import com.elvivan.joytalk.databinding.ListLayoutBindingImpl;
import com.elvivan.joytalk.databinding.LoginActivityBindingImpl;
import com.elvivan.joytalk.databinding.MainFoundFragmentBindingImpl;
import com.elvivan.joytalk.databinding.MainHomeFragmentBindingImpl;
import com.elvivan.joytalk.databinding.MainMessageFragmentBindingImpl;
import com.elvivan.joytalk.databinding.MainMineFragmentBindingImpl;
import com.elvivan.joytalk.databinding.PlanetMessageActivityBindingImpl;
import com.elvivan.joytalk.databinding.SettingActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserActivityListActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserAddTagActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserAddTagFragmentBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteAddTagActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteAgeConstellationBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteAvatarViewBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteGenderViewBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteHeightWeightBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteHomeBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteJobBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteNameViewBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteSchoolBindingImpl;
import com.elvivan.joytalk.databinding.UserCompleteSelfinfoActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserDetailActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserDetailPlanetActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserHeadSettingActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserInfoFlowItemViewBindingImpl;
import com.elvivan.joytalk.databinding.UserInfoSettingActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserModifyMobileActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserSuperLikeActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserVerifyActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserVerifyEduActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserVerifyIdActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserVerifyIdLoginActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserVerifyResultActivityBindingImpl;
import com.elvivan.joytalk.databinding.UserVipActivityBindingImpl;
import com.elvivan.joytalk.databinding.ViewUserDetailPlanetHeadBindingImpl;
import com.elvivan.joytalk.databinding.WebActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Single mapper for this package: one class holds the four parallel pieces per layout that must
 * stay in step. These are a local constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * single-view switch, and a tag entry in InnerLayoutIdLookup. Adding a data-bound layout means
 * touching all four; a layout missing from any of them is either silently reported as unknown
 * (null or 0) or rejected with an exception.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing
   * key. Zero is therefore reserved to mean "layout not handled here", and getDataBinder tests for
   * a value above 0 before switching. Renumbering any constant to 0 would make that layout look
   * unknown.
   */
  private static final int LAYOUT_ABOUTUSACTIVITY = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_APPEMPTYVIEW = 3;

  private static final int LAYOUT_DIALOGAPPUPDATE = 4;

  private static final int LAYOUT_EDITVIEWACTIVITY = 5;

  private static final int LAYOUT_EDITVIEWFRAGMENT = 6;

  private static final int LAYOUT_FEEDBACKACTIVITY = 7;

  private static final int LAYOUT_FEEDDETAILACTIVITY = 8;

  private static final int LAYOUT_FEEDITEMVIEW = 9;

  private static final int LAYOUT_FEEDPOSTACTIVITY = 10;

  private static final int LAYOUT_FEEDTOPICACTIVITY = 11;

  private static final int LAYOUT_FEEDUSERACTIVITY = 12;

  private static final int LAYOUT_HOMEFILTERACTIVITY = 13;

  private static final int LAYOUT_IMCHATACTIVITY = 14;

  private static final int LAYOUT_ITEMHOMETAG = 15;

  private static final int LAYOUT_ITEMMESSAGEFRIENDTAG = 16;

  private static final int LAYOUT_LISTACTIVITY = 17;

  private static final int LAYOUT_LISTFEEDLAYOUT = 18;

  private static final int LAYOUT_LISTLAYOUT = 19;

  private static final int LAYOUT_LOGINACTIVITY = 20;

  private static final int LAYOUT_MAINFOUNDFRAGMENT = 21;

  private static final int LAYOUT_MAINHOMEFRAGMENT = 22;

  private static final int LAYOUT_MAINMESSAGEFRAGMENT = 23;

  private static final int LAYOUT_MAINMINEFRAGMENT = 24;

  private static final int LAYOUT_PLANETMESSAGEACTIVITY = 25;

  private static final int LAYOUT_SETTINGACTIVITY = 26;

  private static final int LAYOUT_USERACTIVITYLISTACTIVITY = 27;

  private static final int LAYOUT_USERADDTAGACTIVITY = 28;

  private static final int LAYOUT_USERADDTAGFRAGMENT = 29;

  private static final int LAYOUT_USERCOMPLETEADDTAGACTIVITY = 30;

  private static final int LAYOUT_USERCOMPLETEAGECONSTELLATION = 31;

  private static final int LAYOUT_USERCOMPLETEAVATARVIEW = 32;

  private static final int LAYOUT_USERCOMPLETEGENDERVIEW = 33;

  private static final int LAYOUT_USERCOMPLETEHEIGHTWEIGHT = 34;

  private static final int LAYOUT_USERCOMPLETEHOME = 35;

  private static final int LAYOUT_USERCOMPLETEJOB = 36;

  private static final int LAYOUT_USERCOMPLETENAMEVIEW = 37;

  private static final int LAYOUT_USERCOMPLETESCHOOL = 38;

  private static final int LAYOUT_USERCOMPLETESELFINFOACTIVITY = 39;

  private static final int LAYOUT_USERDETAILACTIVITY = 40;

  private static final int LAYOUT_USERDETAILPLANETACTIVITY = 41;

  private static final int LAYOUT_USERHEADSETTINGACTIVITY = 42;

  /**
   * This layout is the only one that also appears in the View[] overload of getDataBinder, and the
   * only one whose binding is built from a view array even in the single-view path.
   */
  private static final int LAYOUT_USERINFOFLOWITEMVIEW = 43;

  private static final int LAYOUT_USERINFOSETTINGACTIVITY = 44;

  private static final int LAYOUT_USERMODIFYMOBILEACTIVITY = 45;

  private static final int LAYOUT_USERSUPERLIKEACTIVITY = 46;

  private static final int LAYOUT_USERVERIFYACTIVITY = 47;

  private static final int LAYOUT_USERVERIFYEDUACTIVITY = 48;

  private static final int LAYOUT_USERVERIFYIDACTIVITY = 49;

  private static final int LAYOUT_USERVERIFYIDLOGINACTIVITY = 50;

  private static final int LAYOUT_USERVERIFYRESULTACTIVITY = 51;

  private static final int LAYOUT_USERVIPACTIVITY = 52;

  private static final int LAYOUT_VIEWUSERDETAILPLANETHEAD = 53;

  /**
   * The highest local number equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP and
   * the count of entries put into it, so the numbers form the dense range 1 to 54 with no gaps.
   */
  private static final int LAYOUT_WEBACTIVITY = 54;

  /**
   * Keys are R.layout resource ids, which are large arbitrary ints, and values are the dense local
   * numbers above. A SparseIntArray avoids boxing both sides, and the capacity of 54 matches the
   * number of puts in the static block, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one resource id with its local constant; putting the same resource id twice
    // would keep only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_us_activity, LAYOUT_ABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_empty_view, LAYOUT_APPEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_app_update, LAYOUT_DIALOGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_view_activity, LAYOUT_EDITVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_view_fragment, LAYOUT_EDITVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_back_activity, LAYOUT_FEEDBACKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_detail_activity, LAYOUT_FEEDDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_item_view, LAYOUT_FEEDITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_post_activity, LAYOUT_FEEDPOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_topic_activity, LAYOUT_FEEDTOPICACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feed_user_activity, LAYOUT_FEEDUSERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_filter_activity, LAYOUT_HOMEFILTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_chat_activity, LAYOUT_IMCHATACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tag, LAYOUT_ITEMHOMETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_friend_tag, LAYOUT_ITEMMESSAGEFRIENDTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_activity, LAYOUT_LISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_feed_layout, LAYOUT_LISTFEEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_layout, LAYOUT_LISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_found_fragment, LAYOUT_MAINFOUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_home_fragment, LAYOUT_MAINHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_message_fragment, LAYOUT_MAINMESSAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_mine_fragment, LAYOUT_MAINMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.planet_message_activity, LAYOUT_PLANETMESSAGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_list_activity, LAYOUT_USERACTIVITYLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_add_tag_activity, LAYOUT_USERADDTAGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_add_tag_fragment, LAYOUT_USERADDTAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_add_tag_activity, LAYOUT_USERCOMPLETEADDTAGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_age_constellation, LAYOUT_USERCOMPLETEAGECONSTELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_avatar_view, LAYOUT_USERCOMPLETEAVATARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_gender_view, LAYOUT_USERCOMPLETEGENDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_height_weight, LAYOUT_USERCOMPLETEHEIGHTWEIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_home, LAYOUT_USERCOMPLETEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_job, LAYOUT_USERCOMPLETEJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_name_view, LAYOUT_USERCOMPLETENAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_school, LAYOUT_USERCOMPLETESCHOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_complete_selfinfo_activity, LAYOUT_USERCOMPLETESELFINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_activity, LAYOUT_USERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_detail_planet_activity, LAYOUT_USERDETAILPLANETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_head_setting_activity, LAYOUT_USERHEADSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_flow_item_view, LAYOUT_USERINFOFLOWITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_setting_activity, LAYOUT_USERINFOSETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_modify_mobile_activity, LAYOUT_USERMODIFYMOBILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_super_like_activity, LAYOUT_USERSUPERLIKEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_verify_activity, LAYOUT_USERVERIFYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_verify_edu_activity, LAYOUT_USERVERIFYEDUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_verify_id_activity, LAYOUT_USERVERIFYIDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_verify_id_login_activity, LAYOUT_USERVERIFYIDLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_verify_result_activity, LAYOUT_USERVERIFYRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_vip_activity, LAYOUT_USERVIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_user_detail_planet_head, LAYOUT_VIEWUSERDETAILPLANETHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_activity, LAYOUT_WEBACTIVITY);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. The result comes from three
   * steps: translate the resource id to a local number, read the root's tag, then let the case for
   * that number compare the tag with exactly one expected string. A layout id not in the table
   * returns null rather than throwing, so the library can try another mapper, such as the one
   * returned by collectDependencies. A known layout with a missing or wrong tag always throws
   * instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.login_activity yields 20 (LAYOUT_LOGINACTIVITY), while a resource
    // id never put into the table yields the SparseIntArray default of 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled; 0 skips straight to the final return null without
    // touching the view, so an unknown layout never requires a tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case; it is compared with equals on a String
      // literal, so a tag that is not a String never matches and falls through to the case's
      // exception.
      final Object tag = view.getTag();
      // Without this check, a null tag would reach the switch and fail every equals test,
      // producing the less specific IllegalArgumentException. Rejecting it here separates "root
      // has no tag at all" from "root has the wrong tag".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same shape: return a new binding when the tag equals its one
      // expected string, otherwise throw. There is no default branch, but none is reachable,
      // because the table only ever holds the values 1 to 54 and each has a case.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTUSACTIVITY: {
          // Calling equals on the literal rather than on tag keeps the comparison independent of
          // the tag object's own equals method.
          if ("layout/about_us_activity_0".equals(tag)) {
            return new AboutUsActivityBindingImpl(component, view);
          }
          // The message names the layout the caller asked for and appends the tag actually found,
          // using its toString, which shows when a view from one layout was paired with another
          // layout's id.
          throw new IllegalArgumentException("The tag for about_us_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_APPEMPTYVIEW: {
          if ("layout/app_empty_view_0".equals(tag)) {
            return new AppEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPUPDATE: {
          if ("layout/dialog_app_update_0".equals(tag)) {
            return new DialogAppUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITVIEWACTIVITY: {
          if ("layout/edit_view_activity_0".equals(tag)) {
            return new EditViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_view_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITVIEWFRAGMENT: {
          if ("layout/edit_view_fragment_0".equals(tag)) {
            return new EditViewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_view_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKACTIVITY: {
          if ("layout/feed_back_activity_0".equals(tag)) {
            return new FeedBackActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDDETAILACTIVITY: {
          if ("layout/feed_detail_activity_0".equals(tag)) {
            return new FeedDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDITEMVIEW: {
          if ("layout/feed_item_view_0".equals(tag)) {
            return new FeedItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDPOSTACTIVITY: {
          if ("layout/feed_post_activity_0".equals(tag)) {
            return new FeedPostActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_post_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDTOPICACTIVITY: {
          if ("layout/feed_topic_activity_0".equals(tag)) {
            return new FeedTopicActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_topic_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDUSERACTIVITY: {
          if ("layout/feed_user_activity_0".equals(tag)) {
            return new FeedUserActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_user_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFILTERACTIVITY: {
          if ("layout/home_filter_activity_0".equals(tag)) {
            return new HomeFilterActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_filter_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_IMCHATACTIVITY: {
          if ("layout/im_chat_activity_0".equals(tag)) {
            return new ImChatActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_chat_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETAG: {
          if ("layout/item_home_tag_0".equals(tag)) {
            return new ItemHomeTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGEFRIENDTAG: {
          if ("layout/item_message_friend_tag_0".equals(tag)) {
            return new ItemMessageFriendTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_friend_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTACTIVITY: {
          if ("layout/list_activity_0".equals(tag)) {
            return new ListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTFEEDLAYOUT: {
          if ("layout/list_feed_layout_0".equals(tag)) {
            return new ListFeedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_feed_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTLAYOUT: {
          if ("layout/list_layout_0".equals(tag)) {
            return new ListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
        }
        // Example trace: layoutId R.layout.login_activity maps to 20, and a root tagged
        // "layout/login_activity_0" yields a LoginActivityBindingImpl. A root tagged
        // "layout/list_activity_0" throws here even though that tag is valid for
        // LAYOUT_LISTACTIVITY, because each case accepts only its own tag.
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFOUNDFRAGMENT: {
          if ("layout/main_found_fragment_0".equals(tag)) {
            return new MainFoundFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_found_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINHOMEFRAGMENT: {
          if ("layout/main_home_fragment_0".equals(tag)) {
            return new MainHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMESSAGEFRAGMENT: {
          if ("layout/main_message_fragment_0".equals(tag)) {
            return new MainMessageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_message_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINMINEFRAGMENT: {
          if ("layout/main_mine_fragment_0".equals(tag)) {
            return new MainMineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PLANETMESSAGEACTIVITY: {
          if ("layout/planet_message_activity_0".equals(tag)) {
            return new PlanetMessageActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for planet_message_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        // The expected tag is built from the full layout name, so the nested "activity" in
        // user_activity_list_activity is part of the literal and must match exactly.
        case  LAYOUT_USERACTIVITYLISTACTIVITY: {
          if ("layout/user_activity_list_activity_0".equals(tag)) {
            return new UserActivityListActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERADDTAGACTIVITY: {
          if ("layout/user_add_tag_activity_0".equals(tag)) {
            return new UserAddTagActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_add_tag_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERADDTAGFRAGMENT: {
          if ("layout/user_add_tag_fragment_0".equals(tag)) {
            return new UserAddTagFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_add_tag_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETEADDTAGACTIVITY: {
          if ("layout/user_complete_add_tag_activity_0".equals(tag)) {
            return new UserCompleteAddTagActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_add_tag_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETEAGECONSTELLATION: {
          if ("layout/user_complete_age_constellation_0".equals(tag)) {
            return new UserCompleteAgeConstellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_age_constellation is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETEAVATARVIEW: {
          if ("layout/user_complete_avatar_view_0".equals(tag)) {
            return new UserCompleteAvatarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_avatar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETEGENDERVIEW: {
          if ("layout/user_complete_gender_view_0".equals(tag)) {
            return new UserCompleteGenderViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_gender_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETEHEIGHTWEIGHT: {
          if ("layout/user_complete_height_weight_0".equals(tag)) {
            return new UserCompleteHeightWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_height_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETEHOME: {
          if ("layout/user_complete_home_0".equals(tag)) {
            return new UserCompleteHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_home is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETEJOB: {
          if ("layout/user_complete_job_0".equals(tag)) {
            return new UserCompleteJobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_job is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETENAMEVIEW: {
          if ("layout/user_complete_name_view_0".equals(tag)) {
            return new UserCompleteNameViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_name_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETESCHOOL: {
          if ("layout/user_complete_school_0".equals(tag)) {
            return new UserCompleteSchoolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_school is invalid. Received: " + tag);
        }
        case  LAYOUT_USERCOMPLETESELFINFOACTIVITY: {
          if ("layout/user_complete_selfinfo_activity_0".equals(tag)) {
            return new UserCompleteSelfinfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_complete_selfinfo_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDETAILACTIVITY: {
          if ("layout/user_detail_activity_0".equals(tag)) {
            return new UserDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDETAILPLANETACTIVITY: {
          if ("layout/user_detail_planet_activity_0".equals(tag)) {
            return new UserDetailPlanetActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_detail_planet_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERHEADSETTINGACTIVITY: {
          if ("layout/user_head_setting_activity_0".equals(tag)) {
            return new UserHeadSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_head_setting_activity is invalid. Received: " + tag);
        }
        // Same tag check as the other cases, but the binding is constructed from a View[] here,
        // not a single View.
        case  LAYOUT_USERINFOFLOWITEMVIEW: {
          if ("layout/user_info_flow_item_view_0".equals(tag)) {
            // The single root is wrapped in a one-element array so that this call and the View[]
            // overload reach the same constructor with the same argument type.
            return new UserInfoFlowItemViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for user_info_flow_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERINFOSETTINGACTIVITY: {
          if ("layout/user_info_setting_activity_0".equals(tag)) {
            return new UserInfoSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERMODIFYMOBILEACTIVITY: {
          if ("layout/user_modify_mobile_activity_0".equals(tag)) {
            return new UserModifyMobileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_modify_mobile_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERSUPERLIKEACTIVITY: {
          if ("layout/user_super_like_activity_0".equals(tag)) {
            return new UserSuperLikeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_super_like_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVERIFYACTIVITY: {
          if ("layout/user_verify_activity_0".equals(tag)) {
            return new UserVerifyActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verify_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVERIFYEDUACTIVITY: {
          if ("layout/user_verify_edu_activity_0".equals(tag)) {
            return new UserVerifyEduActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verify_edu_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVERIFYIDACTIVITY: {
          if ("layout/user_verify_id_activity_0".equals(tag)) {
            return new UserVerifyIdActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verify_id_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVERIFYIDLOGINACTIVITY: {
          if ("layout/user_verify_id_login_activity_0".equals(tag)) {
            return new UserVerifyIdLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verify_id_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVERIFYRESULTACTIVITY: {
          if ("layout/user_verify_result_activity_0".equals(tag)) {
            return new UserVerifyResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_verify_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERVIPACTIVITY: {
          if ("layout/user_vip_activity_0".equals(tag)) {
            return new UserVipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_vip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUSERDETAILPLANETHEAD: {
          if ("layout/view_user_detail_planet_head_0".equals(tag)) {
            return new ViewUserDetailPlanetHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_user_detail_planet_head is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBACTIVITY: {
          if ("layout/web_activity_0".equals(tag)) {
            return new WebActivityBindingImpl(component, view);
          }
          // Last case of the switch; any new layout case must also return or throw, because a case
          // that simply breaks would fall out to return null and hide a known layout.
          throw new IllegalArgumentException("The tag for web_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP; every known layout
    // either returned a binding or threw above.
    return null;
  }

  /**
   * Builds a binding when the library supplies several root views for one layout. The tag is read
   * from the first view only, and only LAYOUT_USERINFOFLOWITEMVIEW is accepted. Any other known
   * layout finds no case and returns null, just like an unknown one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup; without this guard, views[0] would
    // throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; a result of 0 skips the tag read entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the remaining roots are never checked here.
      final Object tag = views[0].getTag();
      // Mirrors the single-view method: a missing tag on the first root is reported separately
      // from a tag that does not match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only one case is listed, so a positive local number for any other layout (for example 20
      // for login_activity) leaves the switch without a match and reaches the return null below.
      switch(localizedLayoutId) {
        case  LAYOUT_USERINFOFLOWITEMVIEW: {
          if ("layout/user_info_flow_item_view_0".equals(tag)) {
            // The caller's array is passed through as-is, so the binding sees every root, not only
            // the first.
            return new UserInfoFlowItemViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for user_info_flow_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Covers three outcomes: unknown layout ids, known layouts other than
    // user_info_flow_item_view, and nothing else, since a matching tag returns and a mismatched
    // one throws.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to the R.layout resource id, using
   * InnerLayoutIdLookup. Both a null tag and an unrecognised tag yield 0, so callers can treat 0
   * as "no data-bound layout" without catching anything.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would accept null as a key and simply miss, but returning early keeps the holder
    // class from being initialized for a call that cannot succeed.
    if (tag == null) {
      return 0;
    }
    // The first call here triggers initialization of InnerLayoutIdLookup and its 54 puts; later
    // calls reuse the filled map. Example: "layout/web_activity_0" returns R.layout.web_activity.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing; auto-unboxing a missing entry directly into the int
    // return would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Example: 7 gives "vm" and 0
   * gives "_all". An id outside 0 to 7 is not in the SparseArray, so get returns null and that
   * null is passed back to the caller unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the library should also consult. It always returns exactly one entry,
   * the mapper from androidx.databinding.library.baseAdapters, so layouts and ids it knows resolve
   * even though this class's tables leave them out.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call; nothing here caches the list or the mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names. Being a separate static class, it is initialized only on the
   * first convertBrIdToString call, not when the outer mapper loads. The ids put into it are the
   * contiguous range 0 to 7, matching the capacity of 8.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(8);
    static {
      // Id 0 is given the name "_all" and the remaining ids 1 to 7 are listed in alphabetical
      // order of their names, so a new variable name falling between two existing ones would shift
      // the ids after it.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "info");
      sKeys.put(3, "isPlanet");
      sKeys.put(4, "topicBean");
      sKeys.put(5, "total");
      sKeys.put(6, "userInfo");
      sKeys.put(7, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map used only by getLayoutId, initialized lazily on first access
   * like InnerBrLookup. Its keys must be the same strings tested in the getDataBinder cases. If a
   * tag here differs from the switch literal, getLayoutId and getDataBinder disagree about which
   * tag a layout uses.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);
    static {
      // Each entry is the exact inverse of a case in the single-view switch: the literal tag maps
      // back to the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP sends to that case.
      sKeys.put("layout/about_us_activity_0", R.layout.about_us_activity);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/app_empty_view_0", R.layout.app_empty_view);
      sKeys.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
      sKeys.put("layout/edit_view_activity_0", R.layout.edit_view_activity);
      sKeys.put("layout/edit_view_fragment_0", R.layout.edit_view_fragment);
      sKeys.put("layout/feed_back_activity_0", R.layout.feed_back_activity);
      sKeys.put("layout/feed_detail_activity_0", R.layout.feed_detail_activity);
      sKeys.put("layout/feed_item_view_0", R.layout.feed_item_view);
      sKeys.put("layout/feed_post_activity_0", R.layout.feed_post_activity);
      sKeys.put("layout/feed_topic_activity_0", R.layout.feed_topic_activity);
      sKeys.put("layout/feed_user_activity_0", R.layout.feed_user_activity);
      sKeys.put("layout/home_filter_activity_0", R.layout.home_filter_activity);
      sKeys.put("layout/im_chat_activity_0", R.layout.im_chat_activity);
      sKeys.put("layout/item_home_tag_0", R.layout.item_home_tag);
      sKeys.put("layout/item_message_friend_tag_0", R.layout.item_message_friend_tag);
      sKeys.put("layout/list_activity_0", R.layout.list_activity);
      sKeys.put("layout/list_feed_layout_0", R.layout.list_feed_layout);
      sKeys.put("layout/list_layout_0", R.layout.list_layout);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/main_found_fragment_0", R.layout.main_found_fragment);
      sKeys.put("layout/main_home_fragment_0", R.layout.main_home_fragment);
      sKeys.put("layout/main_message_fragment_0", R.layout.main_message_fragment);
      sKeys.put("layout/main_mine_fragment_0", R.layout.main_mine_fragment);
      sKeys.put("layout/planet_message_activity_0", R.layout.planet_message_activity);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/user_activity_list_activity_0", R.layout.user_activity_list_activity);
      sKeys.put("layout/user_add_tag_activity_0", R.layout.user_add_tag_activity);
      sKeys.put("layout/user_add_tag_fragment_0", R.layout.user_add_tag_fragment);
      sKeys.put("layout/user_complete_add_tag_activity_0", R.layout.user_complete_add_tag_activity);
      sKeys.put("layout/user_complete_age_constellation_0", R.layout.user_complete_age_constellation);
      sKeys.put("layout/user_complete_avatar_view_0", R.layout.user_complete_avatar_view);
      sKeys.put("layout/user_complete_gender_view_0", R.layout.user_complete_gender_view);
      sKeys.put("layout/user_complete_height_weight_0", R.layout.user_complete_height_weight);
      sKeys.put("layout/user_complete_home_0", R.layout.user_complete_home);
      sKeys.put("layout/user_complete_job_0", R.layout.user_complete_job);
      sKeys.put("layout/user_complete_name_view_0", R.layout.user_complete_name_view);
      sKeys.put("layout/user_complete_school_0", R.layout.user_complete_school);
      sKeys.put("layout/user_complete_selfinfo_activity_0", R.layout.user_complete_selfinfo_activity);
      sKeys.put("layout/user_detail_activity_0", R.layout.user_detail_activity);
      sKeys.put("layout/user_detail_planet_activity_0", R.layout.user_detail_planet_activity);
      sKeys.put("layout/user_head_setting_activity_0", R.layout.user_head_setting_activity);
      // This tag is also the one checked by the View[] overload, so getLayoutId resolves it the
      // same way whether the layout was inflated with one root or several.
      sKeys.put("layout/user_info_flow_item_view_0", R.layout.user_info_flow_item_view);
      sKeys.put("layout/user_info_setting_activity_0", R.layout.user_info_setting_activity);
      sKeys.put("layout/user_modify_mobile_activity_0", R.layout.user_modify_mobile_activity);
      sKeys.put("layout/user_super_like_activity_0", R.layout.user_super_like_activity);
      sKeys.put("layout/user_verify_activity_0", R.layout.user_verify_activity);
      sKeys.put("layout/user_verify_edu_activity_0", R.layout.user_verify_edu_activity);
      sKeys.put("layout/user_verify_id_activity_0", R.layout.user_verify_id_activity);
      sKeys.put("layout/user_verify_id_login_activity_0", R.layout.user_verify_id_login_activity);
      sKeys.put("layout/user_verify_result_activity_0", R.layout.user_verify_result_activity);
      sKeys.put("layout/user_vip_activity_0", R.layout.user_vip_activity);
      sKeys.put("layout/view_user_detail_planet_head_0", R.layout.view_user_detail_planet_head);
      // Last of the 54 entries, one per local constant, so every tag accepted by getDataBinder
      // also resolves through getLayoutId.
      sKeys.put("layout/web_activity_0", R.layout.web_activity);
    }
  }
}
