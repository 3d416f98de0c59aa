/*
 * Binds the views of the fragment_mine layout to typed fields so callers can reach them without
 * doing their own id lookups. A caller either inflates the layout through inflate, which then
 * calls bind, or passes an already inflated root to bind directly. bind looks up each child by id
 * in a fixed order and stops at the first one that is missing. If every lookup succeeds, it passes
 * all views to the constructor, which stores them in final fields. The root is treated as a
 * StatusViewLayout, and the same object backs both getRoot() and the statusView field.
 */
package club.miviria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import club.miviria.app.R;
import club.miviria.app.view.CenterRadioButton;
import club.miviria.app.view.StatusViewLayout;

import com.galranix.widget.RoundImageView;

/**
 * Holds direct references to the views found under one inflated fragment_mine root. Every field is
 * final and is set once in the constructor, so an instance is tied to that view tree and cannot be
 * pointed at another.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * This is the inflated layout root. bind casts that same root for svlMine, so this field and
   * statusView refer to one object.
   */
  @NonNull
  public final StatusViewLayout rootView;

  @NonNull
  public final LinearLayout aboutButton;

  @NonNull
  public final LinearLayout contactsButton;

  @NonNull
  public final ImageView headerButton;

  @NonNull
  public final LinearLayout logoutButton;

  @NonNull
  public final LinearLayout normalButton;

  @NonNull
  public final LinearLayout rulesButton;

  @NonNull
  public final LinearLayout teamsButton;

  @NonNull
  public final TableLayout sjrcNormalTable;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final RoundImageView headImage;

  @NonNull
  public final LinearLayout cacheLayout;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout sjrcPlusLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CenterRadioButton sjrcNormalRadio;

  @NonNull
  public final CenterRadioButton sjrcPlusRadio;

  @NonNull
  public final RadioGroup sjrcRadioGroup;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * This is the same instance as rootView, not a separate child view. bind never looks it up by
   * id; it casts the root and passes it in the svlMine position.
   */
  @NonNull
  public final StatusViewLayout statusView;

  @NonNull
  public final TextView allTimeText;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final TextView jobNameText;

  @NonNull
  public final TextView languageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView readText;

  @NonNull
  public final TextView readInfoText;

  @NonNull
  public final TextView readTimeText;

  @NonNull
  public final TextView referenceBookCountText;

  @NonNull
  public final TextView surplusTimeText;

  @NonNull
  public final TextView title1Text;

  @NonNull
  public final TextView title2Text;

  @NonNull
  public final TextView title3Text;

  @NonNull
  public final TextView title4Text;

  @NonNull
  public final TextView emailText;

  /**
   * Arguments are stored by position, and field names differ from parameter names, such as btAbout
   * becoming aboutButton. Many parameters share a type (LinearLayout, TextView), so two swapped
   * arguments still compile and silently wire the wrong view to a field.
   */
  public FragmentMineBinding(@NonNull StatusViewLayout rootView, @NonNull LinearLayout btAbout,
      @NonNull LinearLayout btContacts, @NonNull ImageView btHeader, @NonNull LinearLayout btLogout,
      @NonNull LinearLayout btNormal, @NonNull LinearLayout btRules, @NonNull LinearLayout btTeams,
      @NonNull TableLayout clSjrcNormal, @NonNull LinearLayout clUserInfo,
      @NonNull RoundImageView ivHead, @NonNull LinearLayout llCache, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llPassword, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSjrcPlus, @NonNull NestedScrollView nsv,
      @NonNull CenterRadioButton rbSjrcNormal, @NonNull CenterRadioButton rbSjrcPlus,
      @NonNull RadioGroup rgSjrc, @NonNull SwipeRefreshLayout srlMine,
      @NonNull StatusViewLayout svlMine, @NonNull TextView tvAllTime,
      @NonNull TextView tvCacheSize, @NonNull TextView tvJobName, @NonNull TextView tvLanguage,
      @NonNull TextView tvName, @NonNull TextView tvRead, @NonNull TextView tvReadInfo,
      @NonNull TextView tvReadTime, @NonNull TextView tvReferenceBookCount,
      @NonNull TextView tvSurplusTime, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView valueEmail) {
    this.rootView = rootView;
    this.aboutButton = btAbout;
    this.contactsButton = btContacts;
    this.headerButton = btHeader;
    this.logoutButton = btLogout;
    this.normalButton = btNormal;
    this.rulesButton = btRules;
    this.teamsButton = btTeams;
    this.sjrcNormalTable = clSjrcNormal;
    this.userInfoLayout = clUserInfo;
    this.headImage = ivHead;
    this.cacheLayout = llCache;
    this.languageLayout = llLanguage;
    this.passwordLayout = llPassword;
    this.settingLayout = llSetting;
    this.sjrcPlusLayout = llSjrcPlus;
    this.scrollView = nsv;
    this.sjrcNormalRadio = rbSjrcNormal;
    this.sjrcPlusRadio = rbSjrcPlus;
    this.sjrcRadioGroup = rgSjrc;
    this.refreshLayout = srlMine;
    this.statusView = svlMine;
    this.allTimeText = tvAllTime;
    this.cacheSizeText = tvCacheSize;
    this.jobNameText = tvJobName;
    this.languageText = tvLanguage;
    this.nameText = tvName;
    this.readText = tvRead;
    this.readInfoText = tvReadInfo;
    this.readTimeText = tvReadTime;
    this.referenceBookCountText = tvReferenceBookCount;
    this.surplusTimeText = tvSurplusTime;
    this.title1Text = tvTitle1;
    this.title2Text = tvTitle2;
    this.title3Text = tvTitle3;
    this.title4Text = tvTitle4;
    this.emailText = valueEmail;
  }

  /**
   * Returns the inflated root as a StatusViewLayout, which lets callers hand it to a fragment or
   * container without a cast.
   */
  @Override
  @NonNull
  public StatusViewLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Because the inflater has no parent to build layout
   * parameters from, layout_ attributes on the XML root are not applied until some later caller
   * adds the view to a container.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters, while
    // attachToRoot is always false. That keeps the return value as the inflated root, which bind
    // needs; with attachToRoot true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching here happens before bind. A true attachToParent with a null parent fails at
    // addView, so callers pass true only together with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView and builds a binding, or throws naming the first
   * missing id. Lookups run in a fixed order from bt_about to value_email. If several views are
   * missing, only the earliest one in that order is reported.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break leaves this labeled block, skipping the return. Control then falls through to the
    // exception code below, where id still holds the lookup that failed.
    missingId: {
      // Each step assigns id before searching, so that after a break, id identifies the view that
      // was not found rather than the last one that was.
      id = R.id.bt_about;
      LinearLayout btAbout = ViewBindings.findChildViewById(rootView, id);
      if (btAbout == null) {
        break missingId;
      }

      id = R.id.bt_contacts;
      LinearLayout btContacts = ViewBindings.findChildViewById(rootView, id);
      if (btContacts == null) {
        break missingId;
      }

      id = R.id.bt_header;
      ImageView btHeader = ViewBindings.findChildViewById(rootView, id);
      if (btHeader == null) {
        break missingId;
      }

      id = R.id.bt_logout;
      LinearLayout btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.bt_normal;
      LinearLayout btNormal = ViewBindings.findChildViewById(rootView, id);
      if (btNormal == null) {
        break missingId;
      }

      id = R.id.bt_rules;
      LinearLayout btRules = ViewBindings.findChildViewById(rootView, id);
      if (btRules == null) {
        break missingId;
      }

      id = R.id.bt_teams;
      LinearLayout btTeams = ViewBindings.findChildViewById(rootView, id);
      if (btTeams == null) {
        break missingId;
      }

      id = R.id.cl_sjrc_normal;
      TableLayout clSjrcNormal = ViewBindings.findChildViewById(rootView, id);
      if (clSjrcNormal == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      LinearLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_password;
      LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_sjrc_plus;
      LinearLayout llSjrcPlus = ViewBindings.findChildViewById(rootView, id);
      if (llSjrcPlus == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_normal;
      CenterRadioButton rbSjrcNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcNormal == null) {
        break missingId;
      }

      id = R.id.rb_sjrc_plus;
      CenterRadioButton rbSjrcPlus = ViewBindings.findChildViewById(rootView, id);
      if (rbSjrcPlus == null) {
        break missingId;
      }

      id = R.id.rg_sjrc;
      RadioGroup rgSjrc = ViewBindings.findChildViewById(rootView, id);
      if (rgSjrc == null) {
        break missingId;
      }

      id = R.id.srl_mine;
      SwipeRefreshLayout srlMine = ViewBindings.findChildViewById(rootView, id);
      if (srlMine == null) {
        break missingId;
      }

      // svlMine is taken from the root by a cast, not by an id search, so no id is recorded for
      // it. If the root is not a StatusViewLayout, this line throws ClassCastException instead of
      // the missing-view exception, but only after the earlier lookups have passed.
      StatusViewLayout svlMine = (StatusViewLayout) rootView;

      id = R.id.tv_all_time;
      TextView tvAllTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTime == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_job_name;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_read_info;
      TextView tvReadInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReadInfo == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      id = R.id.tv_reference_book_count;
      TextView tvReferenceBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceBookCount == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title_3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title_4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.value_email;
      TextView valueEmail = ViewBindings.findChildViewById(rootView, id);
      if (valueEmail == null) {
        break missingId;
      }

      // The arguments must keep the constructor's parameter order exactly. The root appears twice,
      // once cast here as rootView and again as svlMine in the statusView slot.
      return new FragmentMineBinding((StatusViewLayout) rootView, btAbout, btContacts, btHeader,
          btLogout, btNormal, btRules, btTeams, clSjrcNormal, clUserInfo, ivHead, llCache,
          llLanguage, llPassword, llSetting, llSjrcPlus, nsv, rbSjrcNormal, rbSjrcPlus, rgSjrc,
          srlMine, svlMine, tvAllTime, tvCacheSize, tvJobName, tvLanguage, tvName, tvRead,
          tvReadInfo, tvReadTime, tvReferenceBookCount, tvSurplusTime, tvTitle1, tvTitle2, tvTitle3,
          tvTitle4, valueEmail);
    }
    // Converts the failing numeric id into its resource name, in the package:type/entry form. For
    // example, if bt_rules was not found, the name ends with id/bt_rules, which makes the message
    // point at the exact XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
