/*
 * Maps layout ids to the ViewDataBinding subclass that wraps an inflated view, and maps small int
 * ids to name strings. A static SparseIntArray turns each of 216 R.layout ids into a local id from
 * 1 to 216. getDataBinder splits that local id into groups of 50: groups 0 and 1 are switched
 * inline, and groups 2 to 4 go to the three static createBindingGroup methods. Every branch
 * compares the root view's tag with the exact string "layout/<name>_0" before constructing, and
 * throws on a mismatch. getLayoutId runs the other way, from such a tag back to an R.layout id.
 */
package co.sylavik.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.binding2.ActionCardBinding;
import app.binding2.ActivityChallengeListBinding;
import app.binding2.ActivityCircleCreateValueBinding;
import app.binding2.ActivityCircleFeedBinding;
import app.binding2.ActivityCircleInviteBinding;
import app.binding2.ActivityTorsaBexWizardBinding;
import app.binding2.ActivityCirclesPickInitialBinding;
import app.binding2.ActivityCongratReinforceBinding;
import app.binding2.ActivityCreateCircleBinding;
import app.binding2.ActivityCreatePostBinding;
import app.binding2.ActivityDailyPledgeBinding;
import app.binding2.ActivityDeeplinkAnalysisBinding;
import app.binding2.ActivityDeeplinkHandlerBinding;
import app.binding2.ActivityEditProfileBinding;
import app.binding2.ActivityFeedMemberListBinding;
import app.binding2.ActivityFeedbackBinding;
import app.binding2.ActivityFullscreenAlarmBinding;
import app.binding2.ActivityLoginBinding;
import app.binding2.ActivityMainBinding;
import app.binding2.ActivityNoteEditingBinding;
import app.binding2.ActivityNoteListBinding;
import app.binding2.ActivityCyvoNiaBinding;
import app.binding2.ActivityPayWebBinding;
import app.binding2.ActivityPostDetailsBinding;
import app.binding2.ActivityRitualDetailBinding;
import app.binding2.ActivitySolvvyBinding;
import app.binding2.ActivityGarvoLixBinding;
import app.binding2.ActivityWebviewBinding;
import app.binding2.ActivityWelcomeCirclesBinding;
import app.binding2.AvatarConfirmationBindingImpl;
import app.binding2.AvatarsBinding;
import app.binding2.BackupRestoreBindingImpl;
import app.binding2.BigCardCollectionBinding;
import app.binding2.CardDailyCoachingBinding;
import app.binding2.CardDividerBinding;
import app.binding2.CardFeedNotificationTextAndPhotoBinding;
import app.binding2.CardFeedPostListDailyPledgeBinding;
import app.binding2.CardFeedPostListItemBinding;
import app.binding2.CardImageBinding;
import app.binding2.CardElleVelBinding;
import app.binding2.CardSolviVexBinding;
import app.binding2.CardRitualBinding;
import app.binding2.CardRitualCheckboxBinding;
import app.binding2.CardSuperPowerBinding;
import app.binding2.CardTodaySectionBinding;
import app.binding2.ChallengePhaseBinding;
import app.binding2.ClickableLabelBinding;
import app.binding2.CoachingBinding;
import app.binding2.CoachingCardBinding;
import app.binding2.CollectionBinding;
import app.binding2.CommunityBinding;
import app.binding2.ComposePostBinding;
import app.binding2.ContainerBinding;
import app.binding2.CurrentRitualBinding;
import app.binding2.DialogHabitUncheckBinding;
import app.binding2.DialogInternetRequiredBindingImpl;
import app.binding2.DialogRollTheDiceBinding;
import app.binding2.DialogSwitchJourneyBinding;
import app.binding2.FragmentAggregatedFeedBinding;
import app.binding2.FragmentBoldOnboardingEndBinding;
import app.binding2.FragmentBoldOnboardingJourneyPlanBinding;
import app.binding2.FragmentBottomSheetLayoutBinding;
import app.binding2.FragmentBottomSheetMenuBinding;
import app.binding2.FragmentChallengeAutomatedContentBinding;
import app.binding2.FragmentChallengeCompletedBinding;
import app.binding2.FragmentChallengePlanBinding;
import app.binding2.FragmentChallengeShareBinding;
import app.binding2.FragmentChooseDaysBinding;
import app.binding2.FragmentChooseTimeBinding;
import app.binding2.FragmentCircleCreateValueBinding;
import app.binding2.FragmentCircleFeedBinding;
import app.binding2.FragmentCirclesDiscoverBinding;
import app.binding2.FragmentCirclesPickInitialBinding;
import app.binding2.FragmentCommunityBinding;
import app.binding2.FragmentCongratBinding;
import app.binding2.FragmentContentBinding;
import app.binding2.FragmentCreateCircleBinding;
import app.binding2.FragmentCreatingHostedChallengeBinding;
import app.binding2.FragmentDialogTorsaBexWizardBinding;
import app.binding2.FragmentEditorialBinding;
import app.binding2.FragmentFeedPostListBinding;
import app.binding2.FragmentHomeWebViewBinding;
import app.binding2.FragmentHostedChallengeCreatedBinding;
import app.binding2.FragmentLoginBinding;
import app.binding2.FragmentLoginPictureBinding;
import app.binding2.FragmentNewRitualNameBinding;
import app.binding2.FragmentOnboardingBravoFenBoldBinding;
import app.binding2.FragmentOnboardingBravoFenBoldItemBinding;
import app.binding2.FragmentOnboardingSolviVexBinding;
import app.binding2.FragmentOnboardingSignContractBinding;
import app.binding2.TitleEditBinding;
import app.binding2.FragmentOnboardingVideoBindingImpl;
import app.binding2.FragmentPayWebviewBinding;
import app.binding2.FragmentLorviTroBinding;
import app.binding2.FragmentPostDetailsBinding;
import app.binding2.FragmentRegularWebViewBinding;
import app.binding2.FragmentRitualDetailDayViewBinding;
import app.binding2.FragmentSceneCongratsBinding;
import app.binding2.FragmentSceneDynamicBinding;
import app.binding2.FragmentSceneGoalProgressBinding;
import app.binding2.FragmentSceneShareQuoteBinding;
import app.binding2.FragmentSceneStreakBinding;
import app.binding2.FragmentSceneVideoBinding;
import app.binding2.FragmentSendFeedbackBinding;
import app.binding2.FragmentDravoVioBinding;
import app.binding2.FragmentDravovioListBinding;
import app.binding2.FragmentSuperPowerListBinding;
import app.binding2.FragmentTodayBinding;
import app.binding2.FrameBinding;
import app.binding2.HabitsHomeBinding;
import app.binding2.HistoryItemBinding;
import app.binding2.ImageTextBinding;
import app.binding2.IncludeHostChipBinding;
import app.binding2.IncludeOnboardingBoldCtaBinding;
import app.binding2.JoinSphereBinding;
import app.binding2.LayerSceneBinding2;
import app.binding2.LayoutAvatarItemBinding;
import app.binding2.LayoutBottomSheetMenuItemBinding;
import app.binding2.LayoutBottomSheetQaMenuBinding;
import app.binding2.LayoutChallengeListGroupContentsBinding;
import app.binding2.LayoutChallengeListGroupTitleBinding;
import app.binding2.LayoutChallengeListHostBinding;
import app.binding2.LayoutCircleCreateValueHeaderBinding;
import app.binding2.LayoutCircleInviteOptionsBinding;
import app.binding2.LayoutTorsaBexCardBinding;
import app.binding2.LayoutCircleTileBinding;
import app.binding2.LayoutCircleTopBarBindingImpl;
import app.binding2.LayoutCirclesDiscoverSectionHeaderBinding;
import app.binding2.LayoutCirclesDiscoverTileRowBinding;
import app.binding2.LayoutCirclesDiscoverTopBarBinding;
import app.binding2.LayoutCirclesMyCirclesTopBarBinding;
import app.binding2.LayoutCloseButtonBinding;
import app.binding2.LayoutCoachingHeaderViewBinding;
import app.binding2.LayoutDailyCoachingCardBinding;
import app.binding2.LayoutDeeplinkAnalysisRecordBinding;
import app.binding2.LayoutDiscussionTopBarBinding;
import app.binding2.LayoutEditorialBigCardBinding;
import app.binding2.LayoutEditorialFullBleedCardActionBelowBinding;
import app.binding2.LayoutEditorialFullBleedCardBinding;
import app.binding2.LayoutEditorialFullImageCardBinding;
import app.binding2.EditorialSolneZoBadgeBinding;
import app.binding2.LayoutEditorialNumberedCardBinding;
import app.binding2.LayoutEditorialSectionFooterBinding;
import app.binding2.LayoutEditorialSmallCardBinding;
import app.binding2.LayoutEditorialStackedCardButtonBinding;
import app.binding2.LayoutEditorialStackedCardButtonsCollectionBinding;
import app.binding2.LayoutEmptyRitualBinding;
import app.binding2.LayoutFeedSectionHeaderBinding;
import app.binding2.LayoutHomeDailyPledgeBinding;
import app.binding2.LayoutHomeStreakSectionBinding;
import app.binding2.LayoutLetterBinding;
import app.binding2.LayoutLikeBinding;
import app.binding2.LayoutLoadingFeedFailedBinding;
import app.binding2.LayoutLoadingShareBinding;
import app.binding2.LayoutLoginStepBinding;
import app.binding2.LayoutOnboardingJourneyPlanHabitsRowBinding;
import app.binding2.LayoutOnboardingJourneyPlanHabitsRowHeaderBinding;
import app.binding2.LayoutSolviVexHeaderBinding;
import app.binding2.LayoutPostDetailsCommentBinding;
import app.binding2.LayoutPostDetailsCommentCoreBinding;
import app.binding2.LayoutPostDetailsDailyPledgeBinding;
import app.binding2.LayoutPostDetailsHeaderCoreBinding;
import app.binding2.LayoutPostDetailsMainBinding;
import app.binding2.LayoutPostDetailsMainBottomButtonsBinding;
import app.binding2.LayoutPostDetailsMainCoreBinding;
import app.binding2.LayoutPostDetailsMainLikeCommentTextBinding;
import app.binding2.LayoutPostFeedbackBinding;
import app.binding2.LayoutProfileAccountSmallBinding;
import app.binding2.LayoutProfileJourneyCardBinding;
import app.binding2.LayoutSimpleBottomNavigationBinding;
import app.binding2.LayoutSimpleBottomNavigationItemBinding;
import app.binding2.LayoutDravoVioListSectionBinding;
import app.binding2.LayoutDravoVioListDravoVioBinding;
import app.binding2.LayoutDravoVioListDravoVioOnboardingBinding;
import app.binding2.LayoutDravoVioListSubsectionBinding;
import app.binding2.LayoutSpherePlanButtonBinding;
import app.binding2.LayoutTipViewBinding;
import app.binding2.LayoutTodayPlanChampionSectionViewBinding;
import app.binding2.LayoutTodayPlanCompletedViewBinding;
import app.binding2.LayoutTodayPlanCompletionAnimationBinding;
import app.binding2.LayoutTodayPlanLockedViewBinding;
import app.binding2.LayoutTrainingStepBinding;
import app.binding2.LayoutWebviewOfflineStateBinding;
import app.binding2.LayoutWhyAmIDoingChallengeBinding;
import app.binding2.ListBinding;
import app.binding2.ListBinding2;
import app.binding2.SolneZoBadgeBinding;
import app.binding2.LoadingErrorBindingImpl;
import app.binding2.LottieAnimationsBinding;
import app.binding2.LottieOnlyBinding;
import app.binding2.LottieProgressBinding;
import app.binding2.MenuItemCoachingNotificationsBinding;
import app.binding2.OnboardingQuestionBinding;
import app.binding2.PlanSelectionBinding;
import app.binding2.PostDetailsCommentBinding;
import app.binding2.ProfileEditBindingImpl;
import app.binding2.QueueFrameBinding;
import app.binding2.RecyclerBinding;
import app.binding2.DalriTorBinding;
import app.binding2.RitualEndBinding;
import app.binding2.RowDravoVioSectionHeaderBinding;
import app.binding2.RowTrainingBinding;
import app.binding2.RowUserhabitReorderBinding;
import app.binding2.SharePreviewBinding;
import app.binding2.SkillListBinding;
import app.binding2.SpinnerFullScreenBinding;
import app.binding2.StreakBinding;
import app.binding2.TitleIntroBinding;
import app.binding2.TitleSubtitleBinding;
import app.binding2.TodayPlanCardBinding;
import app.binding2.ToolbarActionbarBinding2;
import app.binding2.VideoBinding;
import app.binding2.WebViewBindingImpl;
import app.binding2.WidgetAlarmheadBinding;
import app.binding2.WidgetChatheadBinding;

/**
 * A DataBinderMapper subclass with no instance fields: all of its state is static and is filled in
 * during class initialization, so every instance answers the same way. Data flows one way: an
 * R.layout id goes through INTERNAL_LAYOUT_ID_LOOKUP to a local id, and the local id picks a
 * switch case. A layout id the lookup lacks makes getDataBinder return null, or the array overload
 * when given a non-empty array, and makes getLayoutId return 0. Neither path throws for such an
 * id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a key it lacks, so 0 stays free
   * to mean "not a layout of this mapper", and getDataBinder and getLayoutId both test for it with
   * > 0. The ids run from 1 to 216 with no gaps. The group arithmetic in getDataBinder depends on
   * each id's position in that run.
   */
  private static final int LAYOUT_ACTIVITYBACKUPRESTORE = 1;

  /**
   * Each constant is both the value put into INTERNAL_LAYOUT_ID_LOOKUP and a case label below, so
   * a renumbering keeps a layout paired with its case. What a renumbering can break is the group:
   * (id - 1) / 50 decides which switch must hold the case. activity_challenge_intro_activity, at
   * 2, gives (2 - 1) / 50 = 0, the first inline switch.
   */
  private static final int LAYOUT_ACTIVITYCHALLENGEINTROACTIVITY = 2;

  private static final int LAYOUT_ACTIVITYCHALLENGELIST = 3;

  private static final int LAYOUT_ACTIVITYCHALLENGEONBOARDING = 4;

  private static final int LAYOUT_ACTIVITYCIRCLECREATEVALUE = 5;

  private static final int LAYOUT_ACTIVITYCIRCLEFEED = 6;

  private static final int LAYOUT_ACTIVITYCIRCLEINVITE = 7;

  private static final int LAYOUT_ACTIVITYCIRCLESETUPWIZARD = 8;

  private static final int LAYOUT_ACTIVITYCIRCLESDISCOVER = 9;

  /**
   * Id 50 is the last of group 0: (50 - 1) / 50 = 0, so dialog_roll_the_dice is still built in the
   * first inline switch of getDataBinder. If a constant moves across a multiple of 50, its case
   * must move to the switch or method of the new group. Otherwise it falls through to return null.
   */
  private static final int LAYOUT_ACTIVITYCIRCLESPICKINITIAL = 10;

  /**
   * Id 51 opens group 1, since (51 - 1) / 50 = 1. Its case is the first one in the second inline
   * switch of getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYCOACHING = 11;

  private static final int LAYOUT_ACTIVITYCONGRATREINFORCE = 12;

  private static final int LAYOUT_ACTIVITYCREATECIRCLE = 13;

  private static final int LAYOUT_ACTIVITYCREATEPOST = 14;

  private static final int LAYOUT_ACTIVITYDAILYPLEDGE = 15;

  private static final int LAYOUT_ACTIVITYDEEPLINKANALYSIS = 16;

  private static final int LAYOUT_ACTIVITYDEEPLINKHANDLER = 17;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 18;

  private static final int LAYOUT_ACTIVITYFEEDMEMBERLIST = 19;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 20;

  private static final int LAYOUT_ACTIVITYFULLSCREENALARM = 21;

  private static final int LAYOUT_ACTIVITYGENERICSHARE = 22;

  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYMAIN = 24;

  private static final int LAYOUT_ACTIVITYNOTEEDITING = 25;

  private static final int LAYOUT_ACTIVITYNOTELIST = 26;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONFEED = 27;

  private static final int LAYOUT_ACTIVITYPAYWEB = 28;

  private static final int LAYOUT_ACTIVITYPOSTDETAILS = 29;

  private static final int LAYOUT_ACTIVITYPROFILEANDSETTINGS = 30;

  private static final int LAYOUT_ACTIVITYRITUALDETAIL = 31;

  private static final int LAYOUT_ACTIVITYSOLVVY = 32;

  private static final int LAYOUT_ACTIVITYSPHERELETTER = 33;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 34;

  private static final int LAYOUT_ACTIVITYWELCOMECIRCLES = 35;

  private static final int LAYOUT_CARDDAILYCOACHING = 36;

  private static final int LAYOUT_CARDDIVIDER = 37;

  private static final int LAYOUT_CARDFEEDNOTIFICATIONTEXTANDPHOTO = 38;

  private static final int LAYOUT_CARDFEEDPOSTLISTDAILYPLEDGE = 39;

  private static final int LAYOUT_CARDFEEDPOSTLISTITEM = 40;

  private static final int LAYOUT_CARDLIVECHALLENGESTATS = 41;

  private static final int LAYOUT_CARDPICKINTEREST = 42;

  private static final int LAYOUT_CARDRITUAL = 43;

  private static final int LAYOUT_CARDRITUALCHECKBOX = 44;

  private static final int LAYOUT_CARDSUPERPOWER = 45;

  private static final int LAYOUT_CARDTODAYSECTION = 46;

  private static final int LAYOUT_DIALOGCIRCLECOVERPICKER = 47;

  private static final int LAYOUT_DIALOGHABITUNCHECK = 48;

  private static final int LAYOUT_DIALOGINTERNETREQUIRED = 49;

  private static final int LAYOUT_DIALOGROLLTHEDICE = 50;

  private static final int LAYOUT_DIALOGSWITCHJOURNEY = 51;

  private static final int LAYOUT_FRAGMENTAGGREGATEDFEED = 52;

  private static final int LAYOUT_FRAGMENTBOLDONBOARDINGEND = 53;

  private static final int LAYOUT_FRAGMENTBOLDONBOARDINGJOURNEYPLAN = 54;

  private static final int LAYOUT_FRAGMENTBOLDONBOARDINGQUESTION = 55;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETLAYOUT = 56;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETMENU = 57;

  private static final int LAYOUT_FRAGMENTCHALLENGEAUTOMATEDCONTENT = 58;

  private static final int LAYOUT_FRAGMENTCHALLENGECOMPLETED = 59;

  private static final int LAYOUT_FRAGMENTCHALLENGECONTRACT = 60;

  private static final int LAYOUT_FRAGMENTCHALLENGEPLAN = 61;

  private static final int LAYOUT_FRAGMENTCHALLENGESHARE = 62;

  private static final int LAYOUT_FRAGMENTCHOOSEDAYS = 63;

  private static final int LAYOUT_FRAGMENTCHOOSETIME = 64;

  private static final int LAYOUT_FRAGMENTCIRCLECREATEVALUE = 65;

  private static final int LAYOUT_FRAGMENTCIRCLEFEED = 66;

  private static final int LAYOUT_FRAGMENTCIRCLESDISCOVER = 67;

  private static final int LAYOUT_FRAGMENTCIRCLESINVITE = 68;

  private static final int LAYOUT_FRAGMENTCIRCLESPICKINITIAL = 69;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 70;

  private static final int LAYOUT_FRAGMENTCONGRAT = 71;

  private static final int LAYOUT_FRAGMENTCONTENT = 72;

  private static final int LAYOUT_FRAGMENTCONTENTVIDEO = 73;

  private static final int LAYOUT_FRAGMENTCREATECIRCLE = 74;

  private static final int LAYOUT_FRAGMENTCREATEPOST = 75;

  private static final int LAYOUT_FRAGMENTCREATINGHOSTEDCHALLENGE = 76;

  private static final int LAYOUT_FRAGMENTDIALOGCIRCLESETUPWIZARD = 77;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 78;

  private static final int LAYOUT_FRAGMENTEDITORIAL = 79;

  private static final int LAYOUT_FRAGMENTFEEDPOSTLIST = 80;

  private static final int LAYOUT_FRAGMENTFULLSPHEREDIALOG = 81;

  private static final int LAYOUT_FRAGMENTHOMEWEBVIEW = 82;

  private static final int LAYOUT_FRAGMENTHOSTEDCHALLENGECREATED = 83;

  private static final int LAYOUT_FRAGMENTLOGIN = 84;

  private static final int LAYOUT_FRAGMENTLOGINPICTURE = 85;

  private static final int LAYOUT_FRAGMENTMISSED = 86;

  private static final int LAYOUT_FRAGMENTNEWRITUALNAME = 87;

  private static final int LAYOUT_FRAGMENTONBOARDINGDOWNLOAD = 88;

  private static final int LAYOUT_FRAGMENTONBOARDINGGOALCHOICEBOLD = 89;

  private static final int LAYOUT_FRAGMENTONBOARDINGGOALCHOICEBOLDITEM = 90;

  private static final int LAYOUT_FRAGMENTONBOARDINGLOADING = 91;

  private static final int LAYOUT_FRAGMENTONBOARDINGPICKINTEREST = 92;

  private static final int LAYOUT_FRAGMENTONBOARDINGSIGNCONTRACT = 93;

  private static final int LAYOUT_FRAGMENTONBOARDINGSTEPWRITING = 94;

  private static final int LAYOUT_FRAGMENTONBOARDINGVIDEO = 95;

  private static final int LAYOUT_FRAGMENTPAYWEBVIEW = 96;

  private static final int LAYOUT_FRAGMENTPLAYRITUAL = 97;

  private static final int LAYOUT_FRAGMENTPOSTDETAILS = 98;

  private static final int LAYOUT_FRAGMENTPROFILESETUP = 99;

  /**
   * Id 100 closes group 1: (100 - 1) / 50 = 1. fragment_regular_web_view's case is the last one in
   * the second inline switch.
   */
  private static final int LAYOUT_FRAGMENTREGULARWEBVIEW = 100;

  /**
   * Id 101 is the first id of group 2, because (101 - 1) / 50 = 2. Its binding is built by
   * createBindingGroupThree, not inline. The method names count groups from one, while the group
   * variable in getDataBinder counts from zero.
   */
  private static final int LAYOUT_FRAGMENTRITUALDETAIL = 101;

  private static final int LAYOUT_FRAGMENTRITUALDETAILDAYVIEW = 102;

  private static final int LAYOUT_FRAGMENTSCENECONGRATS = 103;

  private static final int LAYOUT_FRAGMENTSCENEDAILYPLEDGECONFIRM = 104;

  private static final int LAYOUT_FRAGMENTSCENEDYNAMIC = 105;

  private static final int LAYOUT_FRAGMENTSCENEGOALPROGRESS = 106;

  private static final int LAYOUT_FRAGMENTSCENELAYER = 107;

  private static final int LAYOUT_FRAGMENTSCENESHAREQUOTE = 108;

  private static final int LAYOUT_FRAGMENTSCENESTREAK = 109;

  private static final int LAYOUT_FRAGMENTSCENEVIDEO = 110;

  private static final int LAYOUT_FRAGMENTSENDFEEDBACK = 111;

  private static final int LAYOUT_FRAGMENTSKILL = 112;

  private static final int LAYOUT_FRAGMENTSKILLTRACK = 113;

  private static final int LAYOUT_FRAGMENTSKILLTRACKCOMPLETE = 114;

  /**
   * The constant's name mentions skill tracks, but the lookup keys it with
   * R.layout.fragment_dravovio_list, and its case compares against
   * "layout/fragment_dravovio_list_0". Only the int value links these. Renaming the constant
   * therefore changes nothing. Renaming the layout means changing the lookup key, the tag literal
   * and the error text together.
   */
  private static final int LAYOUT_FRAGMENTSKILLTRACKLIST = 115;

  private static final int LAYOUT_FRAGMENTSPHERELETTER = 116;

  private static final int LAYOUT_FRAGMENTSUPERPOWERLIST = 117;

  private static final int LAYOUT_FRAGMENTTODAY = 118;

  private static final int LAYOUT_FRAGMENTTRAINING = 119;

  private static final int LAYOUT_INCLUDEHOSTCHIP = 120;

  private static final int LAYOUT_INCLUDEONBOARDINGBOLDCTA = 121;

  private static final int LAYOUT_LAYOUTALLDAILYCOACHINGCARDCOLLECTION = 122;

  private static final int LAYOUT_LAYOUTAVATARITEM = 123;

  /**
   * layout_avatars is one of the layouts whose binding class is built from a View array. The
   * single-view path wraps the root in a one-element array. The array overload of getDataBinder
   * passes the caller's array through unchanged.
   */
  private static final int LAYOUT_LAYOUTAVATARS = 124;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETMENUITEM = 125;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETQAMENU = 126;

  private static final int LAYOUT_LAYOUTCHALLENGELISTCHALLENGETILE = 127;

  private static final int LAYOUT_LAYOUTCHALLENGELISTGROUPCONTENTS = 128;

  private static final int LAYOUT_LAYOUTCHALLENGELISTGROUPTITLE = 129;

  private static final int LAYOUT_LAYOUTCHALLENGELISTHOST = 130;

  private static final int LAYOUT_LAYOUTCIRCLECREATEVALUEHEADER = 131;

  private static final int LAYOUT_LAYOUTCIRCLEINVITEOPTIONITEM = 132;

  private static final int LAYOUT_LAYOUTCIRCLEINVITEOPTIONS = 133;

  private static final int LAYOUT_LAYOUTCIRCLEMEMBERONMEMBERLIST = 134;

  private static final int LAYOUT_LAYOUTCIRCLESETUPCARD = 135;

  private static final int LAYOUT_LAYOUTCIRCLETILE = 136;

  private static final int LAYOUT_LAYOUTCIRCLETOPBAR = 137;

  private static final int LAYOUT_LAYOUTCIRCLEVALUEITEM = 138;

  private static final int LAYOUT_LAYOUTCIRCLESDISCOVERSECTIONHEADER = 139;

  private static final int LAYOUT_LAYOUTCIRCLESDISCOVERTILEROW = 140;

  private static final int LAYOUT_LAYOUTCIRCLESDISCOVERTOPBAR = 141;

  private static final int LAYOUT_LAYOUTCIRCLESMYCIRCLESTOPBAR = 142;

  private static final int LAYOUT_LAYOUTCLOSEBUTTON = 143;

  private static final int LAYOUT_LAYOUTCOACHINGHEADERVIEW = 144;

  private static final int LAYOUT_LAYOUTCURRENTRITUAL = 145;

  private static final int LAYOUT_LAYOUTDAILYCOACHINGCARD = 146;

  /**
   * 147 falls in group (147 - 1) / 50 = 2, so the confetti layout's single-view case is in
   * createBindingGroupThree. Its multi-view case is in the array overload of getDataBinder, which
   * is not split into groups.
   */
  private static final int LAYOUT_LAYOUTDAILYPLEDGECELEBRATIONCONFETTI = 147;

  private static final int LAYOUT_LAYOUTDEEPLINKANALYSISRECORD = 148;

  private static final int LAYOUT_LAYOUTDISCUSSIONTOPBAR = 149;

  /**
   * Id 150 is the last of group 2, since (150 - 1) / 50 = 2. layout_editorial_big_card is the
   * final case of createBindingGroupThree.
   */
  private static final int LAYOUT_LAYOUTEDITORIALBIGCARD = 150;

  /**
   * Id 151 starts group 3: (151 - 1) / 50 = 3. layout_editorial_big_card_collection is therefore
   * handled by createBindingGroupFour, apart from the single big card at 150.
   */
  private static final int LAYOUT_LAYOUTEDITORIALBIGCARDCOLLECTION = 151;

  private static final int LAYOUT_LAYOUTEDITORIALFULLBLEEDCARD = 152;

  private static final int LAYOUT_LAYOUTEDITORIALFULLBLEEDCARDACTIONBELOW = 153;

  private static final int LAYOUT_LAYOUTEDITORIALFULLIMAGECARD = 154;

  /**
   * The live challenge badge is the only layout in the array overload of getDataBinder that is
   * built from one view there as well. See that case for how the array is reduced.
   */
  private static final int LAYOUT_LAYOUTEDITORIALLIVECHALLENGEBADGE = 155;

  private static final int LAYOUT_LAYOUTEDITORIALNUMBEREDCARD = 156;

  private static final int LAYOUT_LAYOUTEDITORIALSECTIONFOOTER = 157;

  private static final int LAYOUT_LAYOUTEDITORIALSECTIONTITLE = 158;

  private static final int LAYOUT_LAYOUTEDITORIALSMALLCARD = 159;

  private static final int LAYOUT_LAYOUTEDITORIALSMALLCARDCOLLECTION = 160;

  private static final int LAYOUT_LAYOUTEDITORIALSTACKEDCARDBUTTON = 161;

  private static final int LAYOUT_LAYOUTEDITORIALSTACKEDCARDBUTTONSCOLLECTION = 162;

  private static final int LAYOUT_LAYOUTEMPTYRITUAL = 163;

  private static final int LAYOUT_LAYOUTFEEDSECTIONHEADER = 164;

  private static final int LAYOUT_LAYOUTHOMEDAILYPLEDGE = 165;

  private static final int LAYOUT_LAYOUTHOMESTREAKSECTION = 166;

  private static final int LAYOUT_LAYOUTLETTER = 167;

  private static final int LAYOUT_LAYOUTLIKE = 168;

  private static final int LAYOUT_LAYOUTLOADINGFEEDFAILED = 169;

  private static final int LAYOUT_LAYOUTLOADINGSHARE = 170;

  private static final int LAYOUT_LAYOUTLOGINSTEP = 171;

  /**
   * layout_onboarding_bold_row, at 172, has cases in both overloads of getDataBinder. Its
   * single-view case is in createBindingGroupFour because (172 - 1) / 50 = 3.
   */
  private static final int LAYOUT_LAYOUTONBOARDINGBOLDROW = 172;

  private static final int LAYOUT_LAYOUTONBOARDINGJOURNEYPLANHABITSROW = 173;

  private static final int LAYOUT_LAYOUTONBOARDINGJOURNEYPLANHABITSROWHEADER = 174;

  private static final int LAYOUT_LAYOUTPICKINTERESTHEADER = 175;

  private static final int LAYOUT_LAYOUTPLAYHABITDAILYCOACHING = 176;

  private static final int LAYOUT_LAYOUTPOSTDETAILSCOMMENT = 177;

  private static final int LAYOUT_LAYOUTPOSTDETAILSCOMMENTCORE = 178;

  private static final int LAYOUT_LAYOUTPOSTDETAILSDAILYPLEDGE = 179;

  private static final int LAYOUT_LAYOUTPOSTDETAILSHEADERCORE = 180;

  private static final int LAYOUT_LAYOUTPOSTDETAILSMAIN = 181;

  private static final int LAYOUT_LAYOUTPOSTDETAILSMAINBOTTOMBUTTONS = 182;

  private static final int LAYOUT_LAYOUTPOSTDETAILSMAINCORE = 183;

  private static final int LAYOUT_LAYOUTPOSTDETAILSMAINLIKECOMMENTTEXT = 184;

  private static final int LAYOUT_LAYOUTPOSTDETAILSOUTGOINGCOMMENT = 185;

  private static final int LAYOUT_LAYOUTPOSTFEEDBACK = 186;

  private static final int LAYOUT_LAYOUTPROFILEACCOUNTSMALL = 187;

  private static final int LAYOUT_LAYOUTPROFILEJOURNEYCARD = 188;

  private static final int LAYOUT_LAYOUTSCHEDULEDNOTIFICATION = 189;

  /**
   * layout_simple_bottom_navigation (190) and its item layout (191) both have View-array binding
   * classes, and both have cases in each getDataBinder overload. Since (190 - 1) / 50 = 3, their
   * single-view cases are in createBindingGroupFour.
   */
  private static final int LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATION = 190;

  private static final int LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATIONITEM = 191;

  private static final int LAYOUT_LAYOUTSKILLTRACKLISTSECTION = 192;

  private static final int LAYOUT_LAYOUTSKILLTRACKLISTSKILLTRACK = 193;

  private static final int LAYOUT_LAYOUTSKILLTRACKLISTSKILLTRACKONBOARDING = 194;

  private static final int LAYOUT_LAYOUTSKILLTRACKLISTSUBSECTION = 195;

  private static final int LAYOUT_LAYOUTSPHEREPLANBUTTON = 196;

  private static final int LAYOUT_LAYOUTTIPVIEW = 197;

  private static final int LAYOUT_LAYOUTTODAYPLANCHAMPIONANIMATIONVIEW = 198;

  private static final int LAYOUT_LAYOUTTODAYPLANCHAMPIONSECTIONVIEW = 199;

  /**
   * Id 200 is the last of group 3, since (200 - 1) / 50 = 3. It closes createBindingGroupFour.
   */
  private static final int LAYOUT_LAYOUTTODAYPLANCOMPLETEDVIEW = 200;

  /**
   * Id 201 begins group 4: (201 - 1) / 50 = 4. createBindingGroupFive handles it and the fifteen
   * ids after it.
   */
  private static final int LAYOUT_LAYOUTTODAYPLANCOMPLETIONANIMATION = 201;

  private static final int LAYOUT_LAYOUTTODAYPLANINPROGRESSVIEW = 202;

  private static final int LAYOUT_LAYOUTTODAYPLANLOCKEDVIEW = 203;

  /**
   * Id 204 falls in group (204 - 1) / 50 = 4. layout_training_step is one of the View-array
   * layouts, so it has a case both in createBindingGroupFive and in the array overload.
   */
  private static final int LAYOUT_LAYOUTTRAININGSTEP = 204;

  private static final int LAYOUT_LAYOUTWEBVIEWOFFLINESTATE = 205;

  private static final int LAYOUT_LAYOUTWHYAMIDOINGCHALLENGE = 206;

  private static final int LAYOUT_MENUITEMCOACHINGNOTIFICATIONS = 207;

  /**
   * The lookup keys this constant with R.layout.ritual_bubble, and its case matches the tag
   * "layout/ritual_bubble_0". The constant's own name appears nowhere else, so only its value,
   * 208, matters. It is also one of the layouts with a View-array binding.
   */
  private static final int LAYOUT_DALRITOR = 208;

  private static final int LAYOUT_ROWSKILLTRACKSECTIONHEADER = 209;

  private static final int LAYOUT_ROWTRAINING = 210;

  private static final int LAYOUT_ROWUSERHABITREORDER = 211;

  private static final int LAYOUT_SPINNERFULLSCREEN = 212;

  private static final int LAYOUT_TOOLBARACTIONBAR = 213;

  private static final int LAYOUT_WIDGETALARMHEAD = 214;

  private static final int LAYOUT_WIDGETCHATHEAD = 215;

  /**
   * 216 is the highest local id, and it equals the capacity passed to the lookup's constructor.
   * Its group is (216 - 1) / 50 = 4, so its case sits in createBindingGroupFive, after every other
   * group-4 case.
   */
  private static final int LAYOUT_FRAGMENTJOINCHALLENGE = 216;

  /**
   * This table is public, static and mutable, so any code can put into it. A later put for an
   * R.layout id already present replaces the earlier local id. The constructor argument 216 is
   * only the initial capacity; it equals the number of puts below, so the table need not grow
   * during class initialization. get on a key that was never put returns 0.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(216);

  static {
    // Each put pairs an R.layout value with the local id that picks its switch case. For example,
    // activity_backup_restore maps to 1, and getDataBinder then computes (1 - 1) / 50 = 0 and
    // builds it in the first inline switch. The activity_ layouts take ids 1 to 35. This block
    // runs once, when the class is initialized, so the table is complete before any method can
    // read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_restore, LAYOUT_ACTIVITYBACKUPRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_intro_activity, LAYOUT_ACTIVITYCHALLENGEINTROACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_list, LAYOUT_ACTIVITYCHALLENGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_challenge_onboarding, LAYOUT_ACTIVITYCHALLENGEONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_create_value, LAYOUT_ACTIVITYCIRCLECREATEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_feed, LAYOUT_ACTIVITYCIRCLEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_invite, LAYOUT_ACTIVITYCIRCLEINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circle_setup_wizard, LAYOUT_ACTIVITYCIRCLESETUPWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circles_discover, LAYOUT_ACTIVITYCIRCLESDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_circles_pick_initial, LAYOUT_ACTIVITYCIRCLESPICKINITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coaching, LAYOUT_ACTIVITYCOACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_congrat_reinforce, LAYOUT_ACTIVITYCONGRATREINFORCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_circle, LAYOUT_ACTIVITYCREATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_post, LAYOUT_ACTIVITYCREATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_daily_pledge, LAYOUT_ACTIVITYDAILYPLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deeplink_analysis, LAYOUT_ACTIVITYDEEPLINKANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deeplink_handler, LAYOUT_ACTIVITYDEEPLINKHANDLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_member_list, LAYOUT_ACTIVITYFEEDMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen_alarm, LAYOUT_ACTIVITYFULLSCREENALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_share, LAYOUT_ACTIVITYGENERICSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_editing, LAYOUT_ACTIVITYNOTEEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_note_list, LAYOUT_ACTIVITYNOTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_feed, LAYOUT_ACTIVITYNOTIFICATIONFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_web, LAYOUT_ACTIVITYPAYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_details, LAYOUT_ACTIVITYPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_and_settings, LAYOUT_ACTIVITYPROFILEANDSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ritual_detail, LAYOUT_ACTIVITYRITUALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_solvvy, LAYOUT_ACTIVITYSOLVVY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sphere_letter, LAYOUT_ACTIVITYSPHERELETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome_circles, LAYOUT_ACTIVITYWELCOMECIRCLES);
    // card_daily_coaching maps to 36, and (36 - 1) / 50 = 0 keeps it in group 0. The same holds
    // for every card_ layout, whose ids run from 36 to 46.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_daily_coaching, LAYOUT_CARDDAILYCOACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_divider, LAYOUT_CARDDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_feed_notification_text_and_photo, LAYOUT_CARDFEEDNOTIFICATIONTEXTANDPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_feed_post_list_daily_pledge, LAYOUT_CARDFEEDPOSTLISTDAILYPLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_feed_post_list_item, LAYOUT_CARDFEEDPOSTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_live_challenge_stats, LAYOUT_CARDLIVECHALLENGESTATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_pick_interest, LAYOUT_CARDPICKINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_ritual, LAYOUT_CARDRITUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_ritual_checkbox, LAYOUT_CARDRITUALCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_super_power, LAYOUT_CARDSUPERPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_today_section, LAYOUT_CARDTODAYSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_circle_cover_picker, LAYOUT_DIALOGCIRCLECOVERPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_habit_uncheck, LAYOUT_DIALOGHABITUNCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_internet_required, LAYOUT_DIALOGINTERNETREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_roll_the_dice, LAYOUT_DIALOGROLLTHEDICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_switch_journey, LAYOUT_DIALOGSWITCHJOURNEY);
    // fragment_aggregated_feed maps to 52, the second id of group 1. The fragment_ layouts then
    // run without a break up to fragment_training at 119, crossing from group 1 into group 2 at
    // 101. fragment_join_challenge is the exception, at 216.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_aggregated_feed, LAYOUT_FRAGMENTAGGREGATEDFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bold_onboarding_end, LAYOUT_FRAGMENTBOLDONBOARDINGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bold_onboarding_journey_plan, LAYOUT_FRAGMENTBOLDONBOARDINGJOURNEYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bold_onboarding_question, LAYOUT_FRAGMENTBOLDONBOARDINGQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_layout, LAYOUT_FRAGMENTBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_sheet_menu, LAYOUT_FRAGMENTBOTTOMSHEETMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_automated_content, LAYOUT_FRAGMENTCHALLENGEAUTOMATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_completed, LAYOUT_FRAGMENTCHALLENGECOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_contract, LAYOUT_FRAGMENTCHALLENGECONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_plan, LAYOUT_FRAGMENTCHALLENGEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_challenge_share, LAYOUT_FRAGMENTCHALLENGESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_days, LAYOUT_FRAGMENTCHOOSEDAYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_time, LAYOUT_FRAGMENTCHOOSETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_create_value, LAYOUT_FRAGMENTCIRCLECREATEVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle_feed, LAYOUT_FRAGMENTCIRCLEFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circles_discover, LAYOUT_FRAGMENTCIRCLESDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circles_invite, LAYOUT_FRAGMENTCIRCLESINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circles_pick_initial, LAYOUT_FRAGMENTCIRCLESPICKINITIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_congrat, LAYOUT_FRAGMENTCONGRAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_video, LAYOUT_FRAGMENTCONTENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_circle, LAYOUT_FRAGMENTCREATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_post, LAYOUT_FRAGMENTCREATEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creating_hosted_challenge, LAYOUT_FRAGMENTCREATINGHOSTEDCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_circle_setup_wizard, LAYOUT_FRAGMENTDIALOGCIRCLESETUPWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_editorial, LAYOUT_FRAGMENTEDITORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feed_post_list, LAYOUT_FRAGMENTFEEDPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_sphere_dialog, LAYOUT_FRAGMENTFULLSPHEREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_web_view, LAYOUT_FRAGMENTHOMEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hosted_challenge_created, LAYOUT_FRAGMENTHOSTEDCHALLENGECREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_picture, LAYOUT_FRAGMENTLOGINPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_missed, LAYOUT_FRAGMENTMISSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_ritual_name, LAYOUT_FRAGMENTNEWRITUALNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_download, LAYOUT_FRAGMENTONBOARDINGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_goal_choice_bold, LAYOUT_FRAGMENTONBOARDINGGOALCHOICEBOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_goal_choice_bold_item, LAYOUT_FRAGMENTONBOARDINGGOALCHOICEBOLDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_loading, LAYOUT_FRAGMENTONBOARDINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_pick_interest, LAYOUT_FRAGMENTONBOARDINGPICKINTEREST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_sign_contract, LAYOUT_FRAGMENTONBOARDINGSIGNCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_step_writing, LAYOUT_FRAGMENTONBOARDINGSTEPWRITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_video, LAYOUT_FRAGMENTONBOARDINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_webview, LAYOUT_FRAGMENTPAYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_play_ritual, LAYOUT_FRAGMENTPLAYRITUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_details, LAYOUT_FRAGMENTPOSTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setup, LAYOUT_FRAGMENTPROFILESETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_regular_web_view, LAYOUT_FRAGMENTREGULARWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ritual_detail, LAYOUT_FRAGMENTRITUALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ritual_detail_day_view, LAYOUT_FRAGMENTRITUALDETAILDAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_congrats, LAYOUT_FRAGMENTSCENECONGRATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_daily_pledge_confirm, LAYOUT_FRAGMENTSCENEDAILYPLEDGECONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_dynamic, LAYOUT_FRAGMENTSCENEDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_goal_progress, LAYOUT_FRAGMENTSCENEGOALPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_layer, LAYOUT_FRAGMENTSCENELAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_share_quote, LAYOUT_FRAGMENTSCENESHAREQUOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_streak, LAYOUT_FRAGMENTSCENESTREAK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scene_video, LAYOUT_FRAGMENTSCENEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_send_feedback, LAYOUT_FRAGMENTSENDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill, LAYOUT_FRAGMENTSKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_track, LAYOUT_FRAGMENTSKILLTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_skill_track_complete, LAYOUT_FRAGMENTSKILLTRACKCOMPLETE);
    // The key is R.layout.fragment_dravovio_list, but the value is the skill-track-list constant,
    // 115. getDataBinder computes (115 - 1) / 50 = 2, and createBindingGroupThree builds
    // FragmentDravovioListBinding for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dravovio_list, LAYOUT_FRAGMENTSKILLTRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sphere_letter, LAYOUT_FRAGMENTSPHERELETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_power_list, LAYOUT_FRAGMENTSUPERPOWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_today, LAYOUT_FRAGMENTTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training, LAYOUT_FRAGMENTTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_host_chip, LAYOUT_INCLUDEHOSTCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_onboarding_bold_cta, LAYOUT_INCLUDEONBOARDINGBOLDCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_daily_coaching_card_collection, LAYOUT_LAYOUTALLDAILYCOACHINGCARDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatar_item, LAYOUT_LAYOUTAVATARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_avatars, LAYOUT_LAYOUTAVATARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_menu_item, LAYOUT_LAYOUTBOTTOMSHEETMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_qa_menu, LAYOUT_LAYOUTBOTTOMSHEETQAMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_list_challenge_tile, LAYOUT_LAYOUTCHALLENGELISTCHALLENGETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_list_group_contents, LAYOUT_LAYOUTCHALLENGELISTGROUPCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_list_group_title, LAYOUT_LAYOUTCHALLENGELISTGROUPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_challenge_list_host, LAYOUT_LAYOUTCHALLENGELISTHOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_create_value_header, LAYOUT_LAYOUTCIRCLECREATEVALUEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_invite_option_item, LAYOUT_LAYOUTCIRCLEINVITEOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_invite_options, LAYOUT_LAYOUTCIRCLEINVITEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_member_on_member_list, LAYOUT_LAYOUTCIRCLEMEMBERONMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_setup_card, LAYOUT_LAYOUTCIRCLESETUPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_tile, LAYOUT_LAYOUTCIRCLETILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_top_bar, LAYOUT_LAYOUTCIRCLETOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circle_value_item, LAYOUT_LAYOUTCIRCLEVALUEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circles_discover_section_header, LAYOUT_LAYOUTCIRCLESDISCOVERSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circles_discover_tile_row, LAYOUT_LAYOUTCIRCLESDISCOVERTILEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circles_discover_top_bar, LAYOUT_LAYOUTCIRCLESDISCOVERTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circles_my_circles_top_bar, LAYOUT_LAYOUTCIRCLESMYCIRCLESTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_close_button, LAYOUT_LAYOUTCLOSEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coaching_header_view, LAYOUT_LAYOUTCOACHINGHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_current_ritual, LAYOUT_LAYOUTCURRENTRITUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_coaching_card, LAYOUT_LAYOUTDAILYCOACHINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_daily_pledge_celebration_confetti, LAYOUT_LAYOUTDAILYPLEDGECELEBRATIONCONFETTI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_deeplink_analysis_record, LAYOUT_LAYOUTDEEPLINKANALYSISRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_discussion_top_bar, LAYOUT_LAYOUTDISCUSSIONTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_big_card, LAYOUT_LAYOUTEDITORIALBIGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_big_card_collection, LAYOUT_LAYOUTEDITORIALBIGCARDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_full_bleed_card, LAYOUT_LAYOUTEDITORIALFULLBLEEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_full_bleed_card_action_below, LAYOUT_LAYOUTEDITORIALFULLBLEEDCARDACTIONBELOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_full_image_card, LAYOUT_LAYOUTEDITORIALFULLIMAGECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_live_challenge_badge, LAYOUT_LAYOUTEDITORIALLIVECHALLENGEBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_numbered_card, LAYOUT_LAYOUTEDITORIALNUMBEREDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_section_footer, LAYOUT_LAYOUTEDITORIALSECTIONFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_section_title, LAYOUT_LAYOUTEDITORIALSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_small_card, LAYOUT_LAYOUTEDITORIALSMALLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_small_card_collection, LAYOUT_LAYOUTEDITORIALSMALLCARDCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_stacked_card_button, LAYOUT_LAYOUTEDITORIALSTACKEDCARDBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_editorial_stacked_card_buttons_collection, LAYOUT_LAYOUTEDITORIALSTACKEDCARDBUTTONSCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_ritual, LAYOUT_LAYOUTEMPTYRITUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_feed_section_header, LAYOUT_LAYOUTFEEDSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_daily_pledge, LAYOUT_LAYOUTHOMEDAILYPLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_streak_section, LAYOUT_LAYOUTHOMESTREAKSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_letter, LAYOUT_LAYOUTLETTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_like, LAYOUT_LAYOUTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_feed_failed, LAYOUT_LAYOUTLOADINGFEEDFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_loading_share, LAYOUT_LAYOUTLOADINGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_login_step, LAYOUT_LAYOUTLOGINSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_bold_row, LAYOUT_LAYOUTONBOARDINGBOLDROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_journey_plan_habits_row, LAYOUT_LAYOUTONBOARDINGJOURNEYPLANHABITSROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_onboarding_journey_plan_habits_row_header, LAYOUT_LAYOUTONBOARDINGJOURNEYPLANHABITSROWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pick_interest_header, LAYOUT_LAYOUTPICKINTERESTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_play_habit_daily_coaching, LAYOUT_LAYOUTPLAYHABITDAILYCOACHING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_comment, LAYOUT_LAYOUTPOSTDETAILSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_comment_core, LAYOUT_LAYOUTPOSTDETAILSCOMMENTCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_daily_pledge, LAYOUT_LAYOUTPOSTDETAILSDAILYPLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_header_core, LAYOUT_LAYOUTPOSTDETAILSHEADERCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_main, LAYOUT_LAYOUTPOSTDETAILSMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_main_bottom_buttons, LAYOUT_LAYOUTPOSTDETAILSMAINBOTTOMBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_main_core, LAYOUT_LAYOUTPOSTDETAILSMAINCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_main_like_comment_text, LAYOUT_LAYOUTPOSTDETAILSMAINLIKECOMMENTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_details_outgoing_comment, LAYOUT_LAYOUTPOSTDETAILSOUTGOINGCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_post_feedback, LAYOUT_LAYOUTPOSTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_account_small, LAYOUT_LAYOUTPROFILEACCOUNTSMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_profile_journey_card, LAYOUT_LAYOUTPROFILEJOURNEYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_scheduled_notification, LAYOUT_LAYOUTSCHEDULEDNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_bottom_navigation, LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_bottom_navigation_item, LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skill_track_list_section, LAYOUT_LAYOUTSKILLTRACKLISTSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skill_track_list_skill_track, LAYOUT_LAYOUTSKILLTRACKLISTSKILLTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skill_track_list_skill_track_onboarding, LAYOUT_LAYOUTSKILLTRACKLISTSKILLTRACKONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_skill_track_list_subsection, LAYOUT_LAYOUTSKILLTRACKLISTSUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sphere_plan_button, LAYOUT_LAYOUTSPHEREPLANBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tip_view, LAYOUT_LAYOUTTIPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_today_plan_champion_animation_view, LAYOUT_LAYOUTTODAYPLANCHAMPIONANIMATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_today_plan_champion_section_view, LAYOUT_LAYOUTTODAYPLANCHAMPIONSECTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_today_plan_completed_view, LAYOUT_LAYOUTTODAYPLANCOMPLETEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_today_plan_completion_animation, LAYOUT_LAYOUTTODAYPLANCOMPLETIONANIMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_today_plan_in_progress_view, LAYOUT_LAYOUTTODAYPLANINPROGRESSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_today_plan_locked_view, LAYOUT_LAYOUTTODAYPLANLOCKEDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_training_step, LAYOUT_LAYOUTTRAININGSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_webview_offline_state, LAYOUT_LAYOUTWEBVIEWOFFLINESTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_why_am_i_doing_challenge, LAYOUT_LAYOUTWHYAMIDOINGCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_coaching_notifications, LAYOUT_MENUITEMCOACHINGNOTIFICATIONS);
    // ritual_bubble maps to 208, which is group (208 - 1) / 50 = 4. Its single-view case is
    // therefore in createBindingGroupFive, while the array overload has a case of its own for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ritual_bubble, LAYOUT_DALRITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_skill_track_section_header, LAYOUT_ROWSKILLTRACKSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_training, LAYOUT_ROWTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_userhabit_reorder, LAYOUT_ROWUSERHABITREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spinner_full_screen, LAYOUT_SPINNERFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_actionbar, LAYOUT_TOOLBARACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_alarmhead, LAYOUT_WIDGETALARMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_chathead, LAYOUT_WIDGETCHATHEAD);
    // fragment_join_challenge is put last, with local id 216. It is the only layout here whose
    // binding class comes from the bindings package; see its case in createBindingGroupFive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_join_challenge, LAYOUT_FRAGMENTJOINCHALLENGE);
  }

  /**
   * Builds the binding for local ids 101 to 150, the ones getDataBinder places in group 2. It
   * repeats none of the caller's checks. If it is called directly with a null tag, every
   * "...".equals(null) is false, so a mapped id throws IllegalArgumentException ending in
   * "Received: null". An id outside 101 to 150 matches no case and returns null. The tag is
   * compared with String.equals, so it must be a String with exactly that text; another
   * CharSequence holding the same characters does not match.
   */
  public static ViewDataBinding createBindingGroupThree(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are local ids, so a caller must first translate an R.layout value through
    // INTERNAL_LAYOUT_ID_LOOKUP, as getDataBinder does. Every case either returns or throws, so no
    // case falls into the next.
    switch(localizedLayoutId) {
      // For id 101, the class constructed is HabitsHomeBinding, not a class named after
      // fragment_ritual_detail. Only the local id and the tag string tie this layout to that
      // class, so searching for a class by the layout's name will not find it.
      case  LAYOUT_FRAGMENTRITUALDETAIL: {
        if ("layout/fragment_ritual_detail_0".equals(tag)) {
          return new HabitsHomeBinding(bindingComponent, view);
        }
        // Reached when the tag is not exactly "layout/fragment_ritual_detail_0", for example
        // "layout/fragment_ritual_detail_1" or a non-String object. The message appends the tag
        // through string concatenation, so a non-null object's toString appears in it. Throwing
        // instead of falling through means a mismatched tag never quietly yields no binding.
        throw new IllegalArgumentException("The tag for fragment_ritual_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRITUALDETAILDAYVIEW: {
        if ("layout/fragment_ritual_detail_day_view_0".equals(tag)) {
          return new FragmentRitualDetailDayViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ritual_detail_day_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENECONGRATS: {
        if ("layout/fragment_scene_congrats_0".equals(tag)) {
          return new FragmentSceneCongratsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_congrats is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEDAILYPLEDGECONFIRM: {
        if ("layout/fragment_scene_daily_pledge_confirm_0".equals(tag)) {
          // fragment_scene_daily_pledge_confirm (104) is built as AvatarConfirmationBindingImpl.
          // Three cases in this method build an Impl-suffixed class: this one,
          // fragment_sphere_letter and layout_circle_top_bar.
          return new AvatarConfirmationBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_daily_pledge_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEDYNAMIC: {
        if ("layout/fragment_scene_dynamic_0".equals(tag)) {
          return new FragmentSceneDynamicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEGOALPROGRESS: {
        if ("layout/fragment_scene_goal_progress_0".equals(tag)) {
          return new FragmentSceneGoalProgressBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_goal_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENELAYER: {
        if ("layout/fragment_scene_layer_0".equals(tag)) {
          // For id 107, (107 - 1) / 50 = 2. fragment_scene_layer is built as LayerSceneBinding2;
          // the trailing 2 is part of the class name as imported at the top.
          return new LayerSceneBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_layer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENESHAREQUOTE: {
        if ("layout/fragment_scene_share_quote_0".equals(tag)) {
          return new FragmentSceneShareQuoteBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_share_quote is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENESTREAK: {
        if ("layout/fragment_scene_streak_0".equals(tag)) {
          return new FragmentSceneStreakBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_streak is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCENEVIDEO: {
        if ("layout/fragment_scene_video_0".equals(tag)) {
          return new FragmentSceneVideoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scene_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSENDFEEDBACK: {
        if ("layout/fragment_send_feedback_0".equals(tag)) {
          return new FragmentSendFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILL: {
        if ("layout/fragment_skill_0".equals(tag)) {
          // Ids 112 to 115 cover fragment_skill, fragment_skill_track,
          // fragment_skill_track_complete and the list keyed by fragment_dravovio_list. They are
          // built as SkillListBinding, FragmentDravoVioBinding, RitualEndBinding and
          // FragmentDravovioListBinding, and the stems of the last two differ in letter case.
          // Every case passes the same (bindingComponent, view) pair, so a swapped class name here
          // would still compile.
          return new SkillListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILLTRACK: {
        if ("layout/fragment_skill_track_0".equals(tag)) {
          return new FragmentDravoVioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_track is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILLTRACKCOMPLETE: {
        if ("layout/fragment_skill_track_complete_0".equals(tag)) {
          return new RitualEndBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_skill_track_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSKILLTRACKLIST: {
        // The tag literal and the error message name fragment_dravovio_list, while the case label
        // is the skill-track-list constant. The view's tag must carry the dravovio name for this
        // binding to be built.
        if ("layout/fragment_dravovio_list_0".equals(tag)) {
          return new FragmentDravovioListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dravovio_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPHERELETTER: {
        if ("layout/fragment_sphere_letter_0".equals(tag)) {
          // fragment_sphere_letter (116) is built as WebViewBindingImpl. activity_sphere_letter
          // (33) uses a different class, ActivityGarvoLixBinding, so the two sphere-letter layouts
          // do not share a binding.
          return new WebViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sphere_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPERPOWERLIST: {
        if ("layout/fragment_super_power_list_0".equals(tag)) {
          return new FragmentSuperPowerListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_power_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTODAY: {
        if ("layout/fragment_today_0".equals(tag)) {
          return new FragmentTodayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_today is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRAINING: {
        if ("layout/fragment_training_0".equals(tag)) {
          // fragment_training, id 119, is the last fragment_ layout before the include_ ids, and
          // it is built as QueueFrameBinding.
          return new QueueFrameBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_training is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEHOSTCHIP: {
        if ("layout/include_host_chip_0".equals(tag)) {
          return new IncludeHostChipBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_host_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEONBOARDINGBOLDCTA: {
        if ("layout/include_onboarding_bold_cta_0".equals(tag)) {
          return new IncludeOnboardingBoldCtaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for include_onboarding_bold_cta is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALLDAILYCOACHINGCARDCOLLECTION: {
        if ("layout/layout_all_daily_coaching_card_collection_0".equals(tag)) {
          // layout_all_daily_coaching_card_collection (122) is built as ListBinding2, while
          // fragment_circles_invite in group 1 uses ListBinding. They are two separate classes
          // that share a stem.
          return new ListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_daily_coaching_card_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAVATARITEM: {
        if ("layout/layout_avatar_item_0".equals(tag)) {
          return new LayoutAvatarItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_avatar_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAVATARS: {
        if ("layout/layout_avatars_0".equals(tag)) {
          // The single root is wrapped in a one-element array because AvatarsBinding is
          // constructed from a View array. The array overload of getDataBinder builds the same
          // class from the caller's array, so both entry points yield an AvatarsBinding for
          // layout_avatars.
          return new AvatarsBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_avatars is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETMENUITEM: {
        if ("layout/layout_bottom_sheet_menu_item_0".equals(tag)) {
          return new LayoutBottomSheetMenuItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_menu_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEETQAMENU: {
        if ("layout/layout_bottom_sheet_qa_menu_0".equals(tag)) {
          return new LayoutBottomSheetQaMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet_qa_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHALLENGELISTCHALLENGETILE: {
        if ("layout/layout_challenge_list_challenge_tile_0".equals(tag)) {
          // layout_challenge_list_challenge_tile (127) is bound by CardImageBinding. The three ids
          // after it, 128 to 130, use classes named after their layouts.
          return new CardImageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_challenge_list_challenge_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHALLENGELISTGROUPCONTENTS: {
        if ("layout/layout_challenge_list_group_contents_0".equals(tag)) {
          return new LayoutChallengeListGroupContentsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_challenge_list_group_contents is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHALLENGELISTGROUPTITLE: {
        if ("layout/layout_challenge_list_group_title_0".equals(tag)) {
          return new LayoutChallengeListGroupTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_challenge_list_group_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHALLENGELISTHOST: {
        if ("layout/layout_challenge_list_host_0".equals(tag)) {
          return new LayoutChallengeListHostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_challenge_list_host is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLECREATEVALUEHEADER: {
        if ("layout/layout_circle_create_value_header_0".equals(tag)) {
          return new LayoutCircleCreateValueHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_create_value_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLEINVITEOPTIONITEM: {
        if ("layout/layout_circle_invite_option_item_0".equals(tag)) {
          // layout_circle_invite_option_item (132) is built as ImageTextBinding, while the options
          // layout next to it, 133, uses LayoutCircleInviteOptionsBinding.
          return new ImageTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_invite_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLEINVITEOPTIONS: {
        if ("layout/layout_circle_invite_options_0".equals(tag)) {
          return new LayoutCircleInviteOptionsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_invite_options is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLEMEMBERONMEMBERLIST: {
        if ("layout/layout_circle_member_on_member_list_0".equals(tag)) {
          // layout_circle_member_on_member_list (134) is bound by ActionCardBinding. No class
          // carries this layout's name, so this case is the only place the two are linked.
          return new ActionCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_member_on_member_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLESETUPCARD: {
        if ("layout/layout_circle_setup_card_0".equals(tag)) {
          // layout_circle_setup_card (135) is built as LayoutTorsaBexCardBinding. The circle setup
          // wizard layouts, 8 and 77, use ActivityTorsaBexWizardBinding and
          // FragmentDialogTorsaBexWizardBinding, so all three share that stem.
          return new LayoutTorsaBexCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_setup_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLETILE: {
        if ("layout/layout_circle_tile_0".equals(tag)) {
          return new LayoutCircleTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_tile is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLETOPBAR: {
        if ("layout/layout_circle_top_bar_0".equals(tag)) {
          // LayoutCircleTopBarBindingImpl is the class constructed here. The method's declared
          // result is ViewDataBinding, so callers see only that type unless they cast.
          return new LayoutCircleTopBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLEVALUEITEM: {
        if ("layout/layout_circle_value_item_0".equals(tag)) {
          return new ClickableLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circle_value_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLESDISCOVERSECTIONHEADER: {
        if ("layout/layout_circles_discover_section_header_0".equals(tag)) {
          return new LayoutCirclesDiscoverSectionHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circles_discover_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLESDISCOVERTILEROW: {
        if ("layout/layout_circles_discover_tile_row_0".equals(tag)) {
          return new LayoutCirclesDiscoverTileRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circles_discover_tile_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLESDISCOVERTOPBAR: {
        if ("layout/layout_circles_discover_top_bar_0".equals(tag)) {
          return new LayoutCirclesDiscoverTopBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circles_discover_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCIRCLESMYCIRCLESTOPBAR: {
        if ("layout/layout_circles_my_circles_top_bar_0".equals(tag)) {
          return new LayoutCirclesMyCirclesTopBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_circles_my_circles_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOSEBUTTON: {
        if ("layout/layout_close_button_0".equals(tag)) {
          return new LayoutCloseButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_close_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOACHINGHEADERVIEW: {
        if ("layout/layout_coaching_header_view_0".equals(tag)) {
          return new LayoutCoachingHeaderViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_coaching_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCURRENTRITUAL: {
        if ("layout/layout_current_ritual_0".equals(tag)) {
          // layout_current_ritual (145) is built as CurrentRitualBinding, a name without the
          // Layout prefix that most layout_ cases in this method keep.
          return new CurrentRitualBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_current_ritual is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAILYCOACHINGCARD: {
        if ("layout/layout_daily_coaching_card_0".equals(tag)) {
          return new LayoutDailyCoachingCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_daily_coaching_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAILYPLEDGECELEBRATIONCONFETTI: {
        if ("layout/layout_daily_pledge_celebration_confetti_0".equals(tag)) {
          // layout_daily_pledge_celebration_confetti (147) passes its root through a one-element
          // View array into LottieAnimationsBinding. It is one of nine layouts that the
          // single-view path wraps this way, and the array overload builds the same class from the
          // caller's array.
          return new LottieAnimationsBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_daily_pledge_celebration_confetti is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEEPLINKANALYSISRECORD: {
        if ("layout/layout_deeplink_analysis_record_0".equals(tag)) {
          return new LayoutDeeplinkAnalysisRecordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_deeplink_analysis_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCUSSIONTOPBAR: {
        if ("layout/layout_discussion_top_bar_0".equals(tag)) {
          return new LayoutDiscussionTopBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_discussion_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALBIGCARD: {
        if ("layout/layout_editorial_big_card_0".equals(tag)) {
          return new LayoutEditorialBigCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_big_card is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 150. getDataBinder never passes such an id, because it
    // calls this method only when (id - 1) / 50 == 2. A direct caller with such an id gets null,
    // the same answer getDataBinder gives for an unknown layout.
    return null;
  }

  /**
   * Builds bindings for local ids 151 to 200, group 3 in getDataBinder, under the same contract as
   * createBindingGroupThree: an exact tag match or an IllegalArgumentException, and null for an id
   * it has no case for. Example: layout_like is id 168, and (168 - 1) / 50 = 3, so getDataBinder
   * routes it here. The case returns a LayoutLikeBinding when the root's tag is
   * "layout/layout_like_0".
   */
  public static ViewDataBinding createBindingGroupFour(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTEDITORIALBIGCARDCOLLECTION: {
        if ("layout/layout_editorial_big_card_collection_0".equals(tag)) {
          // layout_editorial_big_card_collection (151) is built as BigCardCollectionBinding. The
          // single big card just before it, 150, is handled in the previous method by
          // LayoutEditorialBigCardBinding.
          return new BigCardCollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_big_card_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALFULLBLEEDCARD: {
        if ("layout/layout_editorial_full_bleed_card_0".equals(tag)) {
          return new LayoutEditorialFullBleedCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_full_bleed_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALFULLBLEEDCARDACTIONBELOW: {
        if ("layout/layout_editorial_full_bleed_card_action_below_0".equals(tag)) {
          return new LayoutEditorialFullBleedCardActionBelowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_full_bleed_card_action_below is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALFULLIMAGECARD: {
        if ("layout/layout_editorial_full_image_card_0".equals(tag)) {
          return new LayoutEditorialFullImageCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_full_image_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALLIVECHALLENGEBADGE: {
        if ("layout/layout_editorial_live_challenge_badge_0".equals(tag)) {
          // The badge's binding under the name its includers (the challenge intro, the editorial
          // cards) read it by.
          return new EditorialSolneZoBadgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_live_challenge_badge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALNUMBEREDCARD: {
        if ("layout/layout_editorial_numbered_card_0".equals(tag)) {
          return new LayoutEditorialNumberedCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_numbered_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALSECTIONFOOTER: {
        if ("layout/layout_editorial_section_footer_0".equals(tag)) {
          return new LayoutEditorialSectionFooterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_section_footer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALSECTIONTITLE: {
        if ("layout/layout_editorial_section_title_0".equals(tag)) {
          // layout_editorial_section_title (158) is built as TitleIntroBinding, while the section
          // footer at 157 keeps a layout-named class.
          return new TitleIntroBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_section_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALSMALLCARD: {
        if ("layout/layout_editorial_small_card_0".equals(tag)) {
          return new LayoutEditorialSmallCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_small_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALSMALLCARDCOLLECTION: {
        if ("layout/layout_editorial_small_card_collection_0".equals(tag)) {
          // layout_editorial_small_card_collection (160) becomes CollectionBinding, while the
          // stacked-buttons collection at 162 keeps a layout-named class, so the collection
          // layouts here follow no single naming pattern.
          return new CollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_small_card_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALSTACKEDCARDBUTTON: {
        if ("layout/layout_editorial_stacked_card_button_0".equals(tag)) {
          return new LayoutEditorialStackedCardButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_stacked_card_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEDITORIALSTACKEDCARDBUTTONSCOLLECTION: {
        if ("layout/layout_editorial_stacked_card_buttons_collection_0".equals(tag)) {
          return new LayoutEditorialStackedCardButtonsCollectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_editorial_stacked_card_buttons_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYRITUAL: {
        if ("layout/layout_empty_ritual_0".equals(tag)) {
          return new LayoutEmptyRitualBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_ritual is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFEEDSECTIONHEADER: {
        if ("layout/layout_feed_section_header_0".equals(tag)) {
          return new LayoutFeedSectionHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_feed_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEDAILYPLEDGE: {
        if ("layout/layout_home_daily_pledge_0".equals(tag)) {
          return new LayoutHomeDailyPledgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_daily_pledge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMESTREAKSECTION: {
        if ("layout/layout_home_streak_section_0".equals(tag)) {
          return new LayoutHomeStreakSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_streak_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLETTER: {
        if ("layout/layout_letter_0".equals(tag)) {
          return new LayoutLetterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_letter is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIKE: {
        if ("layout/layout_like_0".equals(tag)) {
          return new LayoutLikeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_like is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGFEEDFAILED: {
        if ("layout/layout_loading_feed_failed_0".equals(tag)) {
          return new LayoutLoadingFeedFailedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_feed_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGSHARE: {
        if ("layout/layout_loading_share_0".equals(tag)) {
          return new LayoutLoadingShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_share is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOGINSTEP: {
        if ("layout/layout_login_step_0".equals(tag)) {
          return new LayoutLoginStepBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_login_step is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONBOARDINGBOLDROW: {
        if ("layout/layout_onboarding_bold_row_0".equals(tag)) {
          // TitleSubtitleBinding takes a View array, so the root is wrapped.
          // layout_onboarding_bold_row also has a case in the array overload, where a multi-view
          // array reaches the constructor whole.
          return new TitleSubtitleBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_onboarding_bold_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONBOARDINGJOURNEYPLANHABITSROW: {
        if ("layout/layout_onboarding_journey_plan_habits_row_0".equals(tag)) {
          return new LayoutOnboardingJourneyPlanHabitsRowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_onboarding_journey_plan_habits_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTONBOARDINGJOURNEYPLANHABITSROWHEADER: {
        if ("layout/layout_onboarding_journey_plan_habits_row_header_0".equals(tag)) {
          return new LayoutOnboardingJourneyPlanHabitsRowHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_onboarding_journey_plan_habits_row_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPICKINTERESTHEADER: {
        if ("layout/layout_pick_interest_header_0".equals(tag)) {
          // layout_pick_interest_header (175) is built as LayoutSolviVexHeaderBinding.
          // card_pick_interest (42) and fragment_onboarding_pick_interest (92) use SolviVex
          // classes as well, in groups 0 and 1.
          return new LayoutSolviVexHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_pick_interest_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYHABITDAILYCOACHING: {
        if ("layout/layout_play_habit_daily_coaching_0".equals(tag)) {
          // layout_play_habit_daily_coaching (176) is bound by CoachingCardBinding, whereas
          // layout_daily_coaching_card (146) uses LayoutDailyCoachingCardBinding. The two coaching
          // card layouts have separate classes.
          return new CoachingCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_play_habit_daily_coaching is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSCOMMENT: {
        if ("layout/layout_post_details_comment_0".equals(tag)) {
          return new LayoutPostDetailsCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSCOMMENTCORE: {
        if ("layout/layout_post_details_comment_core_0".equals(tag)) {
          return new LayoutPostDetailsCommentCoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_comment_core is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSDAILYPLEDGE: {
        if ("layout/layout_post_details_daily_pledge_0".equals(tag)) {
          return new LayoutPostDetailsDailyPledgeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_daily_pledge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSHEADERCORE: {
        if ("layout/layout_post_details_header_core_0".equals(tag)) {
          return new LayoutPostDetailsHeaderCoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_header_core is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSMAIN: {
        if ("layout/layout_post_details_main_0".equals(tag)) {
          return new LayoutPostDetailsMainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_main is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSMAINBOTTOMBUTTONS: {
        if ("layout/layout_post_details_main_bottom_buttons_0".equals(tag)) {
          return new LayoutPostDetailsMainBottomButtonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_main_bottom_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSMAINCORE: {
        if ("layout/layout_post_details_main_core_0".equals(tag)) {
          return new LayoutPostDetailsMainCoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_main_core is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSMAINLIKECOMMENTTEXT: {
        if ("layout/layout_post_details_main_like_comment_text_0".equals(tag)) {
          return new LayoutPostDetailsMainLikeCommentTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_main_like_comment_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTDETAILSOUTGOINGCOMMENT: {
        if ("layout/layout_post_details_outgoing_comment_0".equals(tag)) {
          // The outgoing comment layout (185) is built as PostDetailsCommentBinding, and the plain
          // comment layout (177) as LayoutPostDetailsCommentBinding. The names are close, so check
          // the tag literal before editing either case.
          return new PostDetailsCommentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_details_outgoing_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOSTFEEDBACK: {
        if ("layout/layout_post_feedback_0".equals(tag)) {
          return new LayoutPostFeedbackBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_post_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEACCOUNTSMALL: {
        if ("layout/layout_profile_account_small_0".equals(tag)) {
          return new LayoutProfileAccountSmallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_account_small is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPROFILEJOURNEYCARD: {
        if ("layout/layout_profile_journey_card_0".equals(tag)) {
          return new LayoutProfileJourneyCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_profile_journey_card is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSCHEDULEDNOTIFICATION: {
        if ("layout/layout_scheduled_notification_0".equals(tag)) {
          // layout_scheduled_notification (189) is built as HistoryItemBinding. Nothing in the
          // class name points back to this layout.
          return new HistoryItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_scheduled_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATION: {
        if ("layout/layout_simple_bottom_navigation_0".equals(tag)) {
          // Both simple bottom navigation layouts, 190 and 191, wrap their root in a one-element
          // array, and the array overload has cases for both.
          return new LayoutSimpleBottomNavigationBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_simple_bottom_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATIONITEM: {
        if ("layout/layout_simple_bottom_navigation_item_0".equals(tag)) {
          return new LayoutSimpleBottomNavigationItemBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_simple_bottom_navigation_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKILLTRACKLISTSECTION: {
        if ("layout/layout_skill_track_list_section_0".equals(tag)) {
          // Ids 192 to 195 are the skill-track list layouts, bound by the LayoutDravoVioList
          // classes. The onboarding variant at 194 has its own class rather than sharing the one
          // used for 193.
          return new LayoutDravoVioListSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skill_track_list_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKILLTRACKLISTSKILLTRACK: {
        if ("layout/layout_skill_track_list_skill_track_0".equals(tag)) {
          return new LayoutDravoVioListDravoVioBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skill_track_list_skill_track is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKILLTRACKLISTSKILLTRACKONBOARDING: {
        if ("layout/layout_skill_track_list_skill_track_onboarding_0".equals(tag)) {
          return new LayoutDravoVioListDravoVioOnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skill_track_list_skill_track_onboarding is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSKILLTRACKLISTSUBSECTION: {
        if ("layout/layout_skill_track_list_subsection_0".equals(tag)) {
          return new LayoutDravoVioListSubsectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_skill_track_list_subsection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSPHEREPLANBUTTON: {
        if ("layout/layout_sphere_plan_button_0".equals(tag)) {
          return new LayoutSpherePlanButtonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_sphere_plan_button is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTIPVIEW: {
        if ("layout/layout_tip_view_0".equals(tag)) {
          return new LayoutTipViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_tip_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODAYPLANCHAMPIONANIMATIONVIEW: {
        if ("layout/layout_today_plan_champion_animation_view_0".equals(tag)) {
          // layout_today_plan_champion_animation_view (198) is built as LottieOnlyBinding, while
          // the champion section view at 199 uses a layout-named class.
          return new LottieOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_plan_champion_animation_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODAYPLANCHAMPIONSECTIONVIEW: {
        if ("layout/layout_today_plan_champion_section_view_0".equals(tag)) {
          return new LayoutTodayPlanChampionSectionViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_plan_champion_section_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODAYPLANCOMPLETEDVIEW: {
        if ("layout/layout_today_plan_completed_view_0".equals(tag)) {
          return new LayoutTodayPlanCompletedViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_plan_completed_view is invalid. Received: " + tag);
      }
    }
    // Returns null for ids outside 151 to 200. As with createBindingGroupThree, getDataBinder
    // never sends such ids here.
    return null;
  }

  /**
   * Handles group index 4, starting at local id 201. It has only 16 cases because 216 is the
   * highest id today. A layout numbered 217 would still land here, since (217 - 1) / 50 = 4, and
   * so would any id up to 250. Id 251 gives 250 / 50 = 5, which has no branch in getDataBinder and
   * would return null.
   */
  public static ViewDataBinding createBindingGroupFive(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // A layout given an id from 217 on needs a case added to this switch as well as a put in the
    // lookup. Without the case, the switch falls through to return null.
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTTODAYPLANCOMPLETIONANIMATION: {
        if ("layout/layout_today_plan_completion_animation_0".equals(tag)) {
          return new LayoutTodayPlanCompletionAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_plan_completion_animation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODAYPLANINPROGRESSVIEW: {
        if ("layout/layout_today_plan_in_progress_view_0".equals(tag)) {
          // layout_today_plan_in_progress_view (202) is built as TodayPlanCardBinding. Of the
          // today-plan layouts 198 to 203, this one and the champion animation view are the two
          // without a layout-named class.
          return new TodayPlanCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_plan_in_progress_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTODAYPLANLOCKEDVIEW: {
        if ("layout/layout_today_plan_locked_view_0".equals(tag)) {
          return new LayoutTodayPlanLockedViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_today_plan_locked_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRAININGSTEP: {
        if ("layout/layout_training_step_0".equals(tag)) {
          // The single root becomes views[0] of a new one-element array. The tag checked
          // beforehand was that same view's, so the array overload's rule of checking only
          // views[0] would give the same result for this call.
          return new LayoutTrainingStepBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for layout_training_step is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEBVIEWOFFLINESTATE: {
        if ("layout/layout_webview_offline_state_0".equals(tag)) {
          return new LayoutWebviewOfflineStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview_offline_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWHYAMIDOINGCHALLENGE: {
        if ("layout/layout_why_am_i_doing_challenge_0".equals(tag)) {
          return new LayoutWhyAmIDoingChallengeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_why_am_i_doing_challenge is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEMCOACHINGNOTIFICATIONS: {
        if ("layout/menu_item_coaching_notifications_0".equals(tag)) {
          return new MenuItemCoachingNotificationsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_coaching_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_DALRITOR: {
        // The tag text is ritual_bubble, the layout's own name, whatever the constant and class
        // are called. DalriTorBinding is another class built from a View array, so the root is
        // wrapped.
        if ("layout/ritual_bubble_0".equals(tag)) {
          return new DalriTorBinding(bindingComponent, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for ritual_bubble is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWSKILLTRACKSECTIONHEADER: {
        if ("layout/row_skill_track_section_header_0".equals(tag)) {
          return new RowDravoVioSectionHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_skill_track_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWTRAINING: {
        if ("layout/row_training_0".equals(tag)) {
          return new RowTrainingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_training is invalid. Received: " + tag);
      }
      case  LAYOUT_ROWUSERHABITREORDER: {
        if ("layout/row_userhabit_reorder_0".equals(tag)) {
          return new RowUserhabitReorderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for row_userhabit_reorder is invalid. Received: " + tag);
      }
      case  LAYOUT_SPINNERFULLSCREEN: {
        if ("layout/spinner_full_screen_0".equals(tag)) {
          return new SpinnerFullScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for spinner_full_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARACTIONBAR: {
        if ("layout/toolbar_actionbar_0".equals(tag)) {
          // The class is written with its full package name instead of an imported simple name, so
          // renaming or moving it means editing this line directly.
          return new app.binding2.ToolbarActionbarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_actionbar is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETALARMHEAD: {
        if ("layout/widget_alarmhead_0".equals(tag)) {
          return new WidgetAlarmheadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_alarmhead is invalid. Received: " + tag);
      }
      case  LAYOUT_WIDGETCHATHEAD: {
        if ("layout/widget_chathead_0".equals(tag)) {
          return new WidgetChatheadBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for widget_chathead is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOINCHALLENGE: {
        if ("layout/fragment_join_challenge_0".equals(tag)) {
          // This is the only class in this mapper taken from the bindings package rather than
          // app.binding2, so that package must be on this class's compile path.
          return new bindings.FragmentJoinChallengeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_join_challenge is invalid. Received: " + tag);
      }
    }
    // Every id from 201 to 216 is handled above, so getDataBinder never gets here. Only a direct
    // call with another id does.
    return null;
  }

  /**
   * Lists four further DataBinderMapper instances. Since the method is final, subclasses cannot
   * change the list. A new list and new mapper objects are made on every call and nothing is
   * cached, so each caller holds its own copies. The list order is the order of the add calls.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 equals the number of adds, so the list never resizes. Adding a fifth
    // dependency would only cost a resize, not break anything.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base adapters mapper comes first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Next comes the mapper of the same class name in the compose subpackage of this class's own
    // package, written with its full name to tell it apart from this class.
    result.add(new co.sylavik.app.compose.DataBinderMapperImpl());
    // The two bindingcollectionadapter2 mappers are added as separate entries, the core one before
    // the recyclerview one.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * The layout id a binding tag ("layout/<name>_0") names, when this mapper binds that layout; 0 otherwise.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one not shaped as "layout/<name>_0", returns 0 at once, the same value used
    // for any layout this mapper does not bind. Only the _0 suffix is accepted, so
    // "layout/card_divider_1" is never looked up.
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Example: "layout/card_divider_0" has 21 characters, a 7-character prefix and a 2-character
    // suffix, so substring(7, 19) yields "card_divider". The checks above keep the indices valid.
    // Any string that starts with "layout/" and ends with "_0" has at least 9 characters, because
    // the '/' at index 6 cannot also be the suffix's '_', so the end index is never below the
    // start.
    String name = tag.substring("layout/".length(), tag.length() - 2);
    try {
      // Reads the public static int field of R.layout with exactly that name; getInt(null) is
      // allowed because the field is static. A name with no such field throws
      // NoSuchFieldException, a ReflectiveOperationException, which the catch turns into 0. The
      // reflection runs on every call, with no cache.
      int layoutId = R.layout.class.getField(name).getInt(null);
      // An R.layout field that exists but was never put in INTERNAL_LAYOUT_ID_LOOKUP gets 0 from
      // get, so the method returns 0 rather than the id. For card_divider the lookup holds 37,
      // which is above 0, so the R.layout value itself is returned, not the local id.
      return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // Any reflective failure, not only a missing field, ends here with 0. Callers therefore
      // cannot tell a malformed name from a layout this mapper does not bind.
      return 0;
    }
  }

  /**
   * Resolves an int id through InnerBrLookup.sKeys. The nested class is initialized on the first
   * access to sKeys, which happens here, so its table is built the first time a name is asked for.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 72 gives null instead
    // of throwing. 0 gives "_all" and 72 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds the binding for a view inflated from layoutId. A layoutId missing from the lookup
   * returns null without touching the view. For a mapped id, the view's tag must be non-null, or a
   * RuntimeException is thrown, and it must equal the case's expected string, or an
   * IllegalArgumentException is thrown. The local id then selects one of five groups of 50.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Gives 0 for any layoutId that no put registered, and the next test turns that into a null
    // result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is compared with the string for the layout actually
      // looked up, so a view inflated from another layout is caught by the
      // IllegalArgumentException in the matched case.
      final Object tag = view.getTag();
      // A null tag fails here with a plain RuntimeException before any case runs. On this path,
      // the IllegalArgumentException messages below never show "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }

      // Layouts are handled in groups of 50 local ids
      int group = (localizedLayoutId - 1) / 50;
      // Worked example: local id 37 gives (37 - 1) / 50 = 0 and is built in the switch below; 51
      // gives 1, 101 gives 2, 151 gives 3 and 216 gives 4. Integer division truncates, and local
      // ids here are at least 1, so the numerator is never negative and ids 1 to 50 all land in
      // group 0.
      if (group == 0) {
        switch(localizedLayoutId) {
          // Every case has the same shape: the exact tag string for its layout, then a constructor
          // call, then an exception that names the layout and echoes the tag. Each case returns or
          // throws, so control never falls from one case into the next even though there are no
          // break statements.
          case  LAYOUT_ACTIVITYBACKUPRESTORE: {
            if ("layout/activity_backup_restore_0".equals(tag)) {
              return new BackupRestoreBindingImpl(bindingComponent, view);
            }
            // Example: if the view came from card_divider but layoutId names card_ritual, the
            // card_ritual case throws "The tag for card_ritual is invalid. Received:
            // layout/card_divider_0". A view from one layout is never bound with another layout's
            // class.
            throw new IllegalArgumentException("The tag for activity_backup_restore is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHALLENGEINTROACTIVITY: {
            if ("layout/activity_challenge_intro_activity_0".equals(tag)) {
              // activity_challenge_intro_activity (2) is built as SolneZoBadgeBinding, while the
              // editorial badge layout (155) uses EditorialSolneZoBadgeBinding. The two share a
              // stem but are separate classes, handled in separate groups.
              return new SolneZoBadgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_challenge_intro_activity is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHALLENGELIST: {
            if ("layout/activity_challenge_list_0".equals(tag)) {
              return new ActivityChallengeListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_challenge_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCHALLENGEONBOARDING: {
            if ("layout/activity_challenge_onboarding_0".equals(tag)) {
              // activity_challenge_onboarding (4) is built as FrameBinding, a class whose name
              // says nothing of onboarding.
              return new FrameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_challenge_onboarding is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCIRCLECREATEVALUE: {
            if ("layout/activity_circle_create_value_0".equals(tag)) {
              return new ActivityCircleCreateValueBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_circle_create_value is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCIRCLEFEED: {
            if ("layout/activity_circle_feed_0".equals(tag)) {
              return new ActivityCircleFeedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_circle_feed is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCIRCLEINVITE: {
            if ("layout/activity_circle_invite_0".equals(tag)) {
              return new ActivityCircleInviteBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_circle_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCIRCLESETUPWIZARD: {
            if ("layout/activity_circle_setup_wizard_0".equals(tag)) {
              return new ActivityTorsaBexWizardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_circle_setup_wizard is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCIRCLESDISCOVER: {
            if ("layout/activity_circles_discover_0".equals(tag)) {
              // activity_circles_discover (9) gets ContainerBinding, while
              // fragment_circles_discover (67) has its own layout-named class.
              return new ContainerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_circles_discover is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCIRCLESPICKINITIAL: {
            if ("layout/activity_circles_pick_initial_0".equals(tag)) {
              return new ActivityCirclesPickInitialBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_circles_pick_initial is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCOACHING: {
            if ("layout/activity_coaching_0".equals(tag)) {
              // activity_coaching (11) is built as CoachingBinding. CoachingCardBinding, used for
              // layout_play_habit_daily_coaching, is a different class.
              return new CoachingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_coaching is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCONGRATREINFORCE: {
            if ("layout/activity_congrat_reinforce_0".equals(tag)) {
              return new ActivityCongratReinforceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_congrat_reinforce is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREATECIRCLE: {
            if ("layout/activity_create_circle_0".equals(tag)) {
              // ActivityCreateCircleBinding is built from a View array, so the single root is
              // wrapped in a one-element array. A multi-root inflation of activity_create_circle
              // goes through the array overload, which passes the caller's whole array.
              return new ActivityCreateCircleBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for activity_create_circle is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYCREATEPOST: {
            if ("layout/activity_create_post_0".equals(tag)) {
              return new ActivityCreatePostBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_create_post is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDAILYPLEDGE: {
            if ("layout/activity_daily_pledge_0".equals(tag)) {
              return new ActivityDailyPledgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_daily_pledge is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDEEPLINKANALYSIS: {
            if ("layout/activity_deeplink_analysis_0".equals(tag)) {
              return new ActivityDeeplinkAnalysisBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_deeplink_analysis is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYDEEPLINKHANDLER: {
            if ("layout/activity_deeplink_handler_0".equals(tag)) {
              return new ActivityDeeplinkHandlerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_deeplink_handler is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYEDITPROFILE: {
            if ("layout/activity_edit_profile_0".equals(tag)) {
              // activity_edit_profile (18) also wraps its root for an array constructor, while
              // fragment_edit_profile (78) is built from a single view as ProfileEditBindingImpl.
              return new ActivityEditProfileBinding(bindingComponent, new View[]{view});
            }
            throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDMEMBERLIST: {
            if ("layout/activity_feed_member_list_0".equals(tag)) {
              return new ActivityFeedMemberListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_feed_member_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFEEDBACK: {
            if ("layout/activity_feedback_0".equals(tag)) {
              return new ActivityFeedbackBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYFULLSCREENALARM: {
            if ("layout/activity_fullscreen_alarm_0".equals(tag)) {
              return new ActivityFullscreenAlarmBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_fullscreen_alarm is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYGENERICSHARE: {
            if ("layout/activity_generic_share_0".equals(tag)) {
              // activity_generic_share (22) is built as SharePreviewBinding. The loading-share
              // layout at 170 has a separate class, LayoutLoadingShareBinding.
              return new SharePreviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_generic_share is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYLOGIN: {
            if ("layout/activity_login_0".equals(tag)) {
              return new ActivityLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYMAIN: {
            if ("layout/activity_main_0".equals(tag)) {
              return new ActivityMainBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTEEDITING: {
            if ("layout/activity_note_editing_0".equals(tag)) {
              return new ActivityNoteEditingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_note_editing is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTELIST: {
            if ("layout/activity_note_list_0".equals(tag)) {
              return new ActivityNoteListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_note_list is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYNOTIFICATIONFEED: {
            if ("layout/activity_notification_feed_0".equals(tag)) {
              return new ActivityCyvoNiaBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_notification_feed is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPAYWEB: {
            if ("layout/activity_pay_web_0".equals(tag)) {
              return new ActivityPayWebBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_pay_web is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPOSTDETAILS: {
            if ("layout/activity_post_details_0".equals(tag)) {
              return new ActivityPostDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_post_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYPROFILEANDSETTINGS: {
            if ("layout/activity_profile_and_settings_0".equals(tag)) {
              // activity_profile_and_settings (30) is built as JoinSphereBinding. The class name
              // does not mention profiles, so this case is the only link between them in this
              // file.
              return new JoinSphereBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_profile_and_settings is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYRITUALDETAIL: {
            if ("layout/activity_ritual_detail_0".equals(tag)) {
              return new ActivityRitualDetailBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_ritual_detail is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSOLVVY: {
            if ("layout/activity_solvvy_0".equals(tag)) {
              return new ActivitySolvvyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_solvvy is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSPHERELETTER: {
            if ("layout/activity_sphere_letter_0".equals(tag)) {
              return new ActivityGarvoLixBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_sphere_letter is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWEBVIEW: {
            if ("layout/activity_webview_0".equals(tag)) {
              return new ActivityWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYWELCOMECIRCLES: {
            if ("layout/activity_welcome_circles_0".equals(tag)) {
              return new ActivityWelcomeCirclesBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_welcome_circles is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDDAILYCOACHING: {
            if ("layout/card_daily_coaching_0".equals(tag)) {
              return new CardDailyCoachingBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_daily_coaching is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDDIVIDER: {
            if ("layout/card_divider_0".equals(tag)) {
              return new CardDividerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_divider is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDFEEDNOTIFICATIONTEXTANDPHOTO: {
            if ("layout/card_feed_notification_text_and_photo_0".equals(tag)) {
              return new CardFeedNotificationTextAndPhotoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_feed_notification_text_and_photo is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDFEEDPOSTLISTDAILYPLEDGE: {
            if ("layout/card_feed_post_list_daily_pledge_0".equals(tag)) {
              return new CardFeedPostListDailyPledgeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_feed_post_list_daily_pledge is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDFEEDPOSTLISTITEM: {
            if ("layout/card_feed_post_list_item_0".equals(tag)) {
              return new CardFeedPostListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_feed_post_list_item is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDLIVECHALLENGESTATS: {
            if ("layout/card_live_challenge_stats_0".equals(tag)) {
              // card_live_challenge_stats (41) is bound by CardElleVelBinding, and
              // card_pick_interest (42) by CardSolviVexBinding. The other card_ layouts in 36 to
              // 46 keep classes named after their layouts.
              return new CardElleVelBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_live_challenge_stats is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDPICKINTEREST: {
            if ("layout/card_pick_interest_0".equals(tag)) {
              return new CardSolviVexBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_pick_interest is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDRITUAL: {
            if ("layout/card_ritual_0".equals(tag)) {
              return new CardRitualBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_ritual is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDRITUALCHECKBOX: {
            if ("layout/card_ritual_checkbox_0".equals(tag)) {
              return new CardRitualCheckboxBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_ritual_checkbox is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDSUPERPOWER: {
            if ("layout/card_super_power_0".equals(tag)) {
              return new CardSuperPowerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_super_power is invalid. Received: " + tag);
          }
          case  LAYOUT_CARDTODAYSECTION: {
            if ("layout/card_today_section_0".equals(tag)) {
              return new CardTodaySectionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for card_today_section is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGCIRCLECOVERPICKER: {
            if ("layout/dialog_circle_cover_picker_0".equals(tag)) {
              // dialog_circle_cover_picker (47) is built as RecyclerBinding. The other dialog
              // layouts, 48 to 51, use dialog-named classes.
              return new RecyclerBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_circle_cover_picker is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGHABITUNCHECK: {
            if ("layout/dialog_habit_uncheck_0".equals(tag)) {
              return new DialogHabitUncheckBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_habit_uncheck is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGINTERNETREQUIRED: {
            if ("layout/dialog_internet_required_0".equals(tag)) {
              return new DialogInternetRequiredBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_internet_required is invalid. Received: " + tag);
          }
          case  LAYOUT_DIALOGROLLTHEDICE: {
            if ("layout/dialog_roll_the_dice_0".equals(tag)) {
              return new DialogRollTheDiceBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_roll_the_dice is invalid. Received: " + tag);
          }
        }
        // Not reached for any id from 1 to 50, since each has a case that returns or throws. The
        // return also ends the group 0 branch, so none of the later group tests run.
        return null;
      }
      // Group 1 covers ids 51 to 100 in a second inline switch, the last group handled inside this
      // method. From 101 on, the work moves to the static createBindingGroup methods.
      if (group == 1) {
        switch(localizedLayoutId) {
          case  LAYOUT_DIALOGSWITCHJOURNEY: {
            if ("layout/dialog_switch_journey_0".equals(tag)) {
              return new DialogSwitchJourneyBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_switch_journey is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTAGGREGATEDFEED: {
            if ("layout/fragment_aggregated_feed_0".equals(tag)) {
              return new FragmentAggregatedFeedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_aggregated_feed is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOLDONBOARDINGEND: {
            if ("layout/fragment_bold_onboarding_end_0".equals(tag)) {
              return new FragmentBoldOnboardingEndBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bold_onboarding_end is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOLDONBOARDINGJOURNEYPLAN: {
            if ("layout/fragment_bold_onboarding_journey_plan_0".equals(tag)) {
              return new FragmentBoldOnboardingJourneyPlanBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bold_onboarding_journey_plan is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOLDONBOARDINGQUESTION: {
            if ("layout/fragment_bold_onboarding_question_0".equals(tag)) {
              // fragment_bold_onboarding_question (55) is built as OnboardingQuestionBinding,
              // while its neighbours 53 and 54 keep bold-onboarding class names.
              return new OnboardingQuestionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bold_onboarding_question is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOTTOMSHEETLAYOUT: {
            if ("layout/fragment_bottom_sheet_layout_0".equals(tag)) {
              return new FragmentBottomSheetLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_sheet_layout is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTBOTTOMSHEETMENU: {
            if ("layout/fragment_bottom_sheet_menu_0".equals(tag)) {
              return new FragmentBottomSheetMenuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_bottom_sheet_menu is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHALLENGEAUTOMATEDCONTENT: {
            if ("layout/fragment_challenge_automated_content_0".equals(tag)) {
              return new FragmentChallengeAutomatedContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_challenge_automated_content is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHALLENGECOMPLETED: {
            if ("layout/fragment_challenge_completed_0".equals(tag)) {
              return new FragmentChallengeCompletedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_challenge_completed is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHALLENGECONTRACT: {
            if ("layout/fragment_challenge_contract_0".equals(tag)) {
              // fragment_challenge_contract (60) is built as ChallengePhaseBinding, unlike
              // fragment_onboarding_sign_contract (93), which keeps a class named after it.
              return new ChallengePhaseBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_challenge_contract is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHALLENGEPLAN: {
            if ("layout/fragment_challenge_plan_0".equals(tag)) {
              return new FragmentChallengePlanBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_challenge_plan is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHALLENGESHARE: {
            if ("layout/fragment_challenge_share_0".equals(tag)) {
              return new FragmentChallengeShareBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_challenge_share is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHOOSEDAYS: {
            if ("layout/fragment_choose_days_0".equals(tag)) {
              return new FragmentChooseDaysBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_days is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCHOOSETIME: {
            if ("layout/fragment_choose_time_0".equals(tag)) {
              return new FragmentChooseTimeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_choose_time is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCIRCLECREATEVALUE: {
            if ("layout/fragment_circle_create_value_0".equals(tag)) {
              return new FragmentCircleCreateValueBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_circle_create_value is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCIRCLEFEED: {
            if ("layout/fragment_circle_feed_0".equals(tag)) {
              return new FragmentCircleFeedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_circle_feed is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCIRCLESDISCOVER: {
            if ("layout/fragment_circles_discover_0".equals(tag)) {
              return new FragmentCirclesDiscoverBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_circles_discover is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCIRCLESINVITE: {
            if ("layout/fragment_circles_invite_0".equals(tag)) {
              // fragment_circles_invite (68) is bound by ListBinding, while activity_circle_invite
              // (7) has its own class.
              return new ListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_circles_invite is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCIRCLESPICKINITIAL: {
            if ("layout/fragment_circles_pick_initial_0".equals(tag)) {
              return new FragmentCirclesPickInitialBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_circles_pick_initial is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCOMMUNITY: {
            if ("layout/fragment_community_0".equals(tag)) {
              return new FragmentCommunityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONGRAT: {
            if ("layout/fragment_congrat_0".equals(tag)) {
              return new FragmentCongratBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_congrat is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONTENT: {
            if ("layout/fragment_content_0".equals(tag)) {
              return new FragmentContentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCONTENTVIDEO: {
            if ("layout/fragment_content_video_0".equals(tag)) {
              // fragment_content_video (73) becomes VideoBinding, and fragment_scene_video (110)
              // has a separate layout-named class.
              return new VideoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_content_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCREATECIRCLE: {
            if ("layout/fragment_create_circle_0".equals(tag)) {
              return new FragmentCreateCircleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_create_circle is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCREATEPOST: {
            if ("layout/fragment_create_post_0".equals(tag)) {
              // fragment_create_post (75) is built as ComposePostBinding, a separate class from
              // the one for activity_create_post.
              return new ComposePostBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_create_post is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTCREATINGHOSTEDCHALLENGE: {
            if ("layout/fragment_creating_hosted_challenge_0".equals(tag)) {
              return new FragmentCreatingHostedChallengeBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_creating_hosted_challenge is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTDIALOGCIRCLESETUPWIZARD: {
            if ("layout/fragment_dialog_circle_setup_wizard_0".equals(tag)) {
              return new FragmentDialogTorsaBexWizardBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_dialog_circle_setup_wizard is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITPROFILE: {
            if ("layout/fragment_edit_profile_0".equals(tag)) {
              // fragment_edit_profile (78) is built from the single view, unlike
              // activity_edit_profile, and as an Impl-suffixed class.
              return new ProfileEditBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTEDITORIAL: {
            if ("layout/fragment_editorial_0".equals(tag)) {
              return new FragmentEditorialBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_editorial is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFEEDPOSTLIST: {
            if ("layout/fragment_feed_post_list_0".equals(tag)) {
              return new FragmentFeedPostListBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_feed_post_list is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTFULLSPHEREDIALOG: {
            if ("layout/fragment_full_sphere_dialog_0".equals(tag)) {
              // fragment_full_sphere_dialog (81) is built as PlanSelectionBinding, a class whose
              // name says nothing of a dialog.
              return new PlanSelectionBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_full_sphere_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOMEWEBVIEW: {
            if ("layout/fragment_home_web_view_0".equals(tag)) {
              return new FragmentHomeWebViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home_web_view is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTHOSTEDCHALLENGECREATED: {
            if ("layout/fragment_hosted_challenge_created_0".equals(tag)) {
              return new FragmentHostedChallengeCreatedBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hosted_challenge_created is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGIN: {
            if ("layout/fragment_login_0".equals(tag)) {
              return new FragmentLoginBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTLOGINPICTURE: {
            if ("layout/fragment_login_picture_0".equals(tag)) {
              return new FragmentLoginPictureBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_login_picture is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTMISSED: {
            if ("layout/fragment_missed_0".equals(tag)) {
              // fragment_missed (86) is bound by StreakBinding, while fragment_scene_streak (109)
              // uses FragmentSceneStreakBinding, a different class.
              return new StreakBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_missed is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTNEWRITUALNAME: {
            if ("layout/fragment_new_ritual_name_0".equals(tag)) {
              return new FragmentNewRitualNameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_new_ritual_name is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGDOWNLOAD: {
            if ("layout/fragment_onboarding_download_0".equals(tag)) {
              // fragment_onboarding_download (88) becomes LottieProgressBinding, and
              // fragment_onboarding_loading (91) becomes LoadingErrorBindingImpl. The onboarding
              // ids 88 to 95 mix layout-named classes with others.
              return new LottieProgressBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_download is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGGOALCHOICEBOLD: {
            if ("layout/fragment_onboarding_goal_choice_bold_0".equals(tag)) {
              return new FragmentOnboardingBravoFenBoldBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_goal_choice_bold is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGGOALCHOICEBOLDITEM: {
            if ("layout/fragment_onboarding_goal_choice_bold_item_0".equals(tag)) {
              return new FragmentOnboardingBravoFenBoldItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_goal_choice_bold_item is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGLOADING: {
            if ("layout/fragment_onboarding_loading_0".equals(tag)) {
              return new LoadingErrorBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGPICKINTEREST: {
            if ("layout/fragment_onboarding_pick_interest_0".equals(tag)) {
              return new FragmentOnboardingSolviVexBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_pick_interest is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGSIGNCONTRACT: {
            if ("layout/fragment_onboarding_sign_contract_0".equals(tag)) {
              return new FragmentOnboardingSignContractBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_sign_contract is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGSTEPWRITING: {
            if ("layout/fragment_onboarding_step_writing_0".equals(tag)) {
              // fragment_onboarding_step_writing (94) is built as TitleEditBinding.
              return new TitleEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_step_writing is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTONBOARDINGVIDEO: {
            if ("layout/fragment_onboarding_video_0".equals(tag)) {
              return new FragmentOnboardingVideoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_onboarding_video is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPAYWEBVIEW: {
            if ("layout/fragment_pay_webview_0".equals(tag)) {
              return new FragmentPayWebviewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_pay_webview is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPLAYRITUAL: {
            if ("layout/fragment_play_ritual_0".equals(tag)) {
              // fragment_play_ritual (97) becomes FragmentLorviTroBinding.
              return new FragmentLorviTroBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_play_ritual is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPOSTDETAILS: {
            if ("layout/fragment_post_details_0".equals(tag)) {
              return new FragmentPostDetailsBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_details is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTPROFILESETUP: {
            if ("layout/fragment_profile_setup_0".equals(tag)) {
              // fragment_profile_setup (99) is built as CommunityBinding, while fragment_community
              // (70) has FragmentCommunityBinding. The two community-named classes belong to
              // different layouts.
              return new CommunityBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile_setup is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTREGULARWEBVIEW: {
            if ("layout/fragment_regular_web_view_0".equals(tag)) {
              return new FragmentRegularWebViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for fragment_regular_web_view is invalid. Received: " + tag);
          }
        }
        // Like the group 0 return, this is not reached for ids 51 to 100, and it keeps the later
        // group tests from running.
        return null;
      }
      // Groups 2, 3 and 4 are delegated to methods named Three, Four and Five. Each method name is
      // one more than its group number, so group 2 goes to createBindingGroupThree, which covers
      // 101 to 150.
      if (group == 2) {
        return createBindingGroupThree(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 3 holds ids 151 to 200. For example, layout_post_details_main is 181, and (181 - 1)
      // / 50 = 3.
      if (group == 3) {
        return createBindingGroupFour(bindingComponent, view, localizedLayoutId, tag);
      }
      // Group 4 holds ids 201 to 216. There is no test for group 5 or above.
      if (group == 4) {
        return createBindingGroupFive(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached for an unmapped layoutId, where the lookup gave 0, and for a mapped id in a group
    // with no branch. Since the ids end at 216, the second case does not occur.
    return null;
  }

  /**
   * Builds a binding from several root views for one layoutId. It has cases for the nine layouts
   * whose binding classes take a View array, plus the editorial badge. Only the tag of views[0] is
   * checked; the other views are passed on as they are. Any other mapped layout, such as
   * card_divider, returns null, so those layouts must go through the single-view overload.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Check for a non-zero length
    if (views.length == 0) {
      // An empty array returns null before the lookup, so views[0] below is always in range. A
      // null array is not checked and fails when views.length is read.
      return null;
    }
    // As in the single-view overload, an unregistered layoutId yields 0 here, and the method
    // returns null without reading any tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag. If the views come from different inflations, the later
      // ones are never compared.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch is not split into groups. Its ten cases come from groups 0, 2, 3 and 4 alike,
      // and each is matched directly on the local id.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATECIRCLE: {
          if ("layout/activity_create_circle_0".equals(tag)) {
            // The caller's array is passed whole, so the binding receives every root. The
            // single-view overload builds the same class from a one-element array.
            return new ActivityCreateCircleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for activity_create_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAVATARS: {
          if ("layout/layout_avatars_0".equals(tag)) {
            return new AvatarsBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_avatars is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYPLEDGECELEBRATIONCONFETTI: {
          if ("layout/layout_daily_pledge_celebration_confetti_0".equals(tag)) {
            return new LottieAnimationsBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_daily_pledge_celebration_confetti is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEDITORIALLIVECHALLENGEBADGE: {
          if ("layout/layout_editorial_live_challenge_badge_0".equals(tag)) {
            // Unlike the other cases here, only views[0] reaches the constructor, the same
            // single-view form used for this layout in createBindingGroupFour. Any further views
            // in the array are not passed on.
            return new EditorialSolneZoBadgeBinding(bindingComponent, views[0]);
          }
          throw new IllegalArgumentException("The tag for layout_editorial_live_challenge_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTONBOARDINGBOLDROW: {
          if ("layout/layout_onboarding_bold_row_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_onboarding_bold_row is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRAININGSTEP: {
          if ("layout/layout_training_step_0".equals(tag)) {
            return new LayoutTrainingStepBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_training_step is invalid. Received: " + tag);
        }
        case  LAYOUT_DALRITOR: {
          if ("layout/ritual_bubble_0".equals(tag)) {
            return new DalriTorBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for ritual_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATION: {
          if ("layout/layout_simple_bottom_navigation_0".equals(tag)) {
            return new LayoutSimpleBottomNavigationBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_simple_bottom_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSIMPLEBOTTOMNAVIGATIONITEM: {
          if ("layout/layout_simple_bottom_navigation_item_0".equals(tag)) {
            return new LayoutSimpleBottomNavigationItemBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for layout_simple_bottom_navigation_item is invalid. Received: " + tag);
        }
      }
    }
    // Null for an unregistered layoutId and for every registered layout outside the ten cases
    // above. For such a mapped id, the tag has been checked for null but never compared with any
    // string.
    return null;
  }

  /**
   * Holds the int-to-name table that convertBrIdToString reads. As a nested static class, it is
   * initialized on the first access to sKeys, not together with the outer class, so its 73 puts
   * run only when a name is first requested.
   */
  public static final class InnerBrLookup {
    /**
     * The capacity of 73 matches the puts for keys 0 to 72, with none skipped. The array is
     * public, static and mutable, so a put from elsewhere would change what convertBrIdToString
     * returns for that id.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // Key 0 maps to "_all". Keys 1 to 72 hold the other names in ascending, case-sensitive
      // character order, which is why "itemBinding" at 36 comes before "items" at 37.
      sKeys.put(0, "_all");
      sKeys.put(1, "accentColor");
      sKeys.put(2, "added");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "bestDeal");
      sKeys.put(5, "bgColor");
      sKeys.put(6, "bodyDescriptionText");
      sKeys.put(7, "bodyTitleColor");
      sKeys.put(8, "bottomButtonVisible");
      sKeys.put(9, "chosenInterests");
      sKeys.put(10, "circleCreateValueCtaViewModel");
      sKeys.put(11, "coachingConfig");
      sKeys.put(12, "communityDescription");
      sKeys.put(13, "currency");
      sKeys.put(14, "data");
      sKeys.put(15, "description");
      sKeys.put(16, "descriptionCount");
      sKeys.put(17, "emptyPlaceholderVisible");
      sKeys.put(18, "errorVisible");
      sKeys.put(19, "goalDescription");
      sKeys.put(20, "hostingUserViewModel");
      sKeys.put(21, "imageResourceButton");
      sKeys.put(22, "info");
      sKeys.put(23, "interestsSelectionCount");
      sKeys.put(24, "inviteLinkToCopy");
      sKeys.put(25, "isActive");
      sKeys.put(26, "isAnimate");
      sKeys.put(27, "isClickable");
      sKeys.put(28, "isCommentFeatureEnabled");
      sKeys.put(29, "isConnected");
      sKeys.put(30, "isError");
      sKeys.put(31, "isNightlyCoaching");
      sKeys.put(32, "isPageLoaded");
      sKeys.put(33, "isPartOfCircle");
      sKeys.put(34, "isRetry");
      sKeys.put(35, "item");
      sKeys.put(36, "itemBinding");
      sKeys.put(37, "items");
      sKeys.put(38, "layoutAlpha");
      sKeys.put(39, "listener");
      sKeys.put(40, "loading");
      sKeys.put(41, "maximumReached");
      sKeys.put(42, "model");
      sKeys.put(43, "name");
      sKeys.put(44, "nextAlarm");
      sKeys.put(45, "noteTitle");
      sKeys.put(46, "onItemSelectedListener");
      sKeys.put(47, "pledgeViewModel");
      sKeys.put(48, "price");
      sKeys.put(49, "primaryTextAllCapsV");
      sKeys.put(50, "primaryTextV");
      sKeys.put(51, "progressText");
      sKeys.put(52, "recurrence");
      sKeys.put(53, "scene");
      sKeys.put(54, "searchBarVisible");
      sKeys.put(55, "secondaryTextV");
      sKeys.put(56, "selected");
      sKeys.put(57, "shouldShowLaunch");
      sKeys.put(58, "showAddToRoutineButton");
      sKeys.put(59, "showCtaButton");
      sKeys.put(60, "showFloatingButtonContainer");
      sKeys.put(61, "showMinimalShareButton");
      sKeys.put(62, "showRegularShareButton");
      sKeys.put(63, "singleStepDisplay");
      sKeys.put(64, "text");
      sKeys.put(65, "themeTextColor");
      sKeys.put(66, "themeViewModel");
      sKeys.put(67, "tipConfig");
      sKeys.put(68, "title");
      sKeys.put(69, "type");
      sKeys.put(70, "unfinishedHabits");
      sKeys.put(71, "userProfilePicturePath");
      // 72 is the highest key, so convertBrIdToString(73) or any larger id gets null from
      // SparseArray.get.
      sKeys.put(72, "viewModel");
    }
  }
}
