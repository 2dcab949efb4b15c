package com.cylazo;

/**
 * Each field holds the integer ID of a view declared in a layout, in the form that findViewById
 * and View.getId() use. These values hold only for the build they were generated with, so they
 * should never be saved to disk, preferences or a server and compared later. Look them up again
 * through this class, or by name, at run time instead. The fields are public static but not final,
 * so they are not compile-time constants. Java therefore does not allow them as case labels in a
 * switch statement. Code that branches on a view ID has to use if/else comparisons against these
 * fields.
 */
public final class R$id {
  /**
   * All values here share the 0x7f0a prefix and differ only in the low 16 bits. For example,
   * 0x7f0a0c19 keeps 0x7f0a in the high half and 0x0c19 in the low half. The values rise along
   * with the alphabetical order of the field names. Do not treat that order as a ranking of views
   * or as a meaningful range to test against.
   */
  public static int playerViewImage=0x7f0a0c19;
  public static int plusItemsLayout=0x7f0a0c1a;
  public static int plusItemsLoadingView=0x7f0a0c1b;
  public static int plusItemsScrollView=0x7f0a0c1c;
  public static int plusTagView=0x7f0a0c1d;
  public static int plusView=0x7f0a0c1e;
  public static int pointChange=0x7f0a0c1f;
  public static int pointLayout=0x7f0a0c20;
  public static int polyphonicRecyclerView=0x7f0a0c21;
  public static int polyphonicTextView=0x7f0a0c22;
  public static int polyphonicTitleView=0x7f0a0c23;
  public static int polyphonicView=0x7f0a0c24;
  /**
   * The value here jumps from 0x7f0a0c24 to 0x7f0a0c26, so IDs are not contiguous. Never derive
   * one ID from another by adding or subtracting an offset. Always reference the named field.
   */
  public static int popCommentCopy=0x7f0a0c26;
  public static int popCommentDel=0x7f0a0c27;
  public static int popCommentReBack=0x7f0a0c28;
  public static int popCommentReport=0x7f0a0c29;
  public static int popCommentTagBottom=0x7f0a0c2a;
  public static int popCommentTagTop=0x7f0a0c2b;
  public static int popCopy=0x7f0a0c2c;
  public static int popFeedback=0x7f0a0c2d;
  public static int popZan1=0x7f0a0c2e;
  public static int popZan2=0x7f0a0c2f;
  public static int popZanTagBottom=0x7f0a0c30;
  public static int popZanTagTop=0x7f0a0c31;
  /**
   * The value steps from 0x7f0a0c31 to 0x7f0a0c34, another jump of more than one. This confirms
   * that arithmetic between neighbouring fields gives the wrong view.
   */
  public static int preView=0x7f0a0c34;
  public static int preWordView=0x7f0a0c35;
  public static int pressContainer=0x7f0a0c36;
  public static int pressed=0x7f0a0c37;
  public static int previousMonth=0x7f0a0c39;
  public static int priceMonth2=0x7f0a0c3a;
  public static int priceTotal2View=0x7f0a0c3b;
  public static int priceView=0x7f0a0c3c;
  public static int privacy=0x7f0a0c3d;
  public static int privacyContent=0x7f0a0c3e;
  public static int privacyNo=0x7f0a0c3f;
  public static int privacyNoMessage=0x7f0a0c40;
  public static int privacySettingContent=0x7f0a0c41;
  public static int privacySettingSwitchButton=0x7f0a0c42;
  public static int privacySettingTag=0x7f0a0c43;
  public static int privacySettingTagEmptyView=0x7f0a0c44;
  public static int privacySettingTitle=0x7f0a0c45;
  public static int privacySettingsLayout=0x7f0a0c46;
  public static int privacyYes=0x7f0a0c47;
  public static int privilegeRecyclerView=0x7f0a0c48;
  public static int privilegeTitleView=0x7f0a0c49;
  public static int productLayout=0x7f0a0c4a;
  public static int productRecyclerView=0x7f0a0c4b;
  public static int productSuggestion=0x7f0a0c4c;
  /**
   * The value jumps from 0x7f0a0c4c to 0x7f0a0c4e. Code that loops over progress1View to
   * progress3View must list those three fields explicitly. Stepping from progress would not reach
   * them, because progress1View is 0x7f0a0c4f, not progress + 1.
   */
  public static int progress=0x7f0a0c4e;
  /**
   * progress1View, progress2View and progress3View happen to be consecutive, 0x0c4f to 0x0c51.
   * Nothing in the naming guarantees that, so a loop built on their numeric order would break as
   * soon as the values shift.
   */
  public static int progress1View=0x7f0a0c4f;
  public static int progress2View=0x7f0a0c50;
  public static int progress3View=0x7f0a0c51;
  /**
   * The value jumps from 0x7f0a0c51 to 0x7f0a0c53, so progressLayout does not follow progress3View
   * by one.
   */
  public static int progressLayout=0x7f0a0c53;
  public static int progressMessage=0x7f0a0c54;
  public static int progressPAGView=0x7f0a0c55;
  public static int progressSeekBar=0x7f0a0c56;
  public static int progressView=0x7f0a0c57;
  /**
   * The value jumps from 0x7f0a0c57 to 0x7f0a0c5c, a gap of five.
   */
  public static int protocolCheckBox=0x7f0a0c5c;
  public static int protocolCheckBoxLayout=0x7f0a0c5d;
  public static int protocolLayout=0x7f0a0c5e;
  public static int protocolLogin=0x7f0a0c5f;
  public static int protocolRegister=0x7f0a0c60;
  public static int protocolView=0x7f0a0c61;
  public static int ptdResultContent=0x7f0a0c62;
  public static int ptrFooter=0x7f0a0c63;
  public static int ptrHeader=0x7f0a0c64;
  /**
   * The value jumps from 0x7f0a0c64 to 0x7f0a0c6a.
   */
  public static int punctuation=0x7f0a0c6a;
  /**
   * Field names are case-sensitive and must match the id declared in the layout exactly, including
   * the lower-case first letter of names such as qAnswerItem1View. A lookup by name string with
   * different casing will not find the ID.
   */
  public static int qAnswerItem1View=0x7f0a0c6b;
  public static int qAnswerItem2View=0x7f0a0c6c;
  public static int qAnswerListAiNameView=0x7f0a0c6d;
  public static int qAnswerListAvatarLayout=0x7f0a0c6e;
  public static int qAnswerListAvatarTagView=0x7f0a0c6f;
  public static int qAnswerListAvatarView=0x7f0a0c70;
  public static int qAnswerListCommentIconView=0x7f0a0c71;
  public static int qAnswerListCommentNumView=0x7f0a0c72;
  public static int qAnswerListContentView=0x7f0a0c73;
  public static int qAnswerListMarvelView=0x7f0a0c74;
  public static int qAnswerListMedalLayout=0x7f0a0c75;
  public static int qAnswerListNameView=0x7f0a0c76;
  public static int qAnswerListNationality=0x7f0a0c77;
  public static int qAnswerListOptimumView=0x7f0a0c78;
  public static int qAnswerListTimeView=0x7f0a0c79;
  public static int qAnswerListVipView=0x7f0a0c7a;
  public static int qAnswerListZanIconView=0x7f0a0c7b;
  public static int qAnswerListZanNumView=0x7f0a0c7c;
  public static int qaAddView=0x7f0a0c7d;
  public static int qaAiContentLine3View=0x7f0a0c7e;
  public static int qaAiContentView=0x7f0a0c7f;
  public static int qaAlphaView=0x7f0a0c80;
  public static int qaAnswerAiItemView=0x7f0a0c81;
  public static int qaAnswerItemAiBottomView=0x7f0a0c82;
  public static int qaAnswerItemAiEmptyBottomView=0x7f0a0c83;
  public static int qaAnswerItemAiEmptyView=0x7f0a0c84;
  public static int qaAnswerItemAiInfoLayout=0x7f0a0c85;
  public static int qaAnswerItemAiInfoMessageView=0x7f0a0c86;
  public static int qaAnswerItemAiMarvelView=0x7f0a0c87;
  public static int qaAnswerItemAiMessageView=0x7f0a0c88;
  public static int qaAnswerItemAiOptimumView=0x7f0a0c89;
  public static int qaAnswerItemAiSendView=0x7f0a0c8a;
  public static int qaAnswerItemAiTipsView=0x7f0a0c8b;
  public static int qaAnswerItemAiView=0x7f0a0c8c;
  public static int qaAnswerItemEmptyBottomView=0x7f0a0c8d;
  public static int qaAnswerItemEmptyMessageView=0x7f0a0c8e;
  public static int qaAnswerItemEmptyView=0x7f0a0c8f;
  public static int qaAnswerItemListEmptyMessageView=0x7f0a0c90;
  public static int qaAnswerItemListWriteView=0x7f0a0c91;
  public static int qaAnswerItemView=0x7f0a0c92;
  public static int qaAnswerItemWriteView=0x7f0a0c93;
  public static int qaAnswerListQuestionLayout=0x7f0a0c94;
  public static int qaAnswerListQuestionView=0x7f0a0c95;
  public static int qaBottomEmptyView=0x7f0a0c96;
  public static int qaChatAssistLeftView=0x7f0a0c97;
  public static int qaChatAssistRecyclerView=0x7f0a0c98;
  public static int qaChatAssistRightView=0x7f0a0c99;
  public static int qaChatAssistView=0x7f0a0c9a;
  public static int qaChatBgView=0x7f0a0c9b;
  public static int qaChatEditView=0x7f0a0c9c;
  public static int qaChatItemView=0x7f0a0c9d;
  public static int qaChatListBgView=0x7f0a0c9e;
  public static int qaChatListContentView=0x7f0a0c9f;
  public static int qaChatListRecyclerView=0x7f0a0ca0;
  public static int qaChatListRefreshLayout=0x7f0a0ca1;
  public static int qaChatListSubContentView=0x7f0a0ca2;
  public static int qaChatListTimeView=0x7f0a0ca3;
  public static int qaChatPromptRecyclerView=0x7f0a0ca4;
  public static int qaChatRecyclerView=0x7f0a0ca5;
  public static int qaChatRefreshLayout=0x7f0a0ca6;
  public static int qaChatRuleBgView=0x7f0a0ca7;
  public static int qaChatRuleContentView=0x7f0a0ca8;
  public static int qaChatRuleTitleView=0x7f0a0ca9;
  public static int qaChatSendLayout=0x7f0a0caa;
  public static int qaChatSendMaxLengthView=0x7f0a0cab;
  public static int qaChatSendView=0x7f0a0cac;
  public static int qaChatStatusIconView=0x7f0a0cad;
  public static int qaChatStatusLayout=0x7f0a0cae;
  public static int qaChatStatusMessageView=0x7f0a0caf;
  public static int qaContentMoreIconView=0x7f0a0cb0;
  public static int qaContentMoreTextView=0x7f0a0cb1;
  public static int qaContentMoreView=0x7f0a0cb2;
  public static int qaContentView=0x7f0a0cb3;
  public static int qaDetailContentLayout=0x7f0a0cb4;
  public static int qaDetailFollowIconView=0x7f0a0cb5;
  public static int qaDetailFollowLayout=0x7f0a0cb6;
  public static int qaDetailFollowNumView=0x7f0a0cb7;
  public static int qaDetailFollowStatusView=0x7f0a0cb8;
  public static int qaDetailRelationLayout=0x7f0a0cb9;
  public static int qaDetailRelationParentLayout=0x7f0a0cba;
  public static int qaDetailRelationTrView=0x7f0a0cbb;
  public static int qaDetailSimpleBgView=0x7f0a0cbc;
  public static int qaDetailSwipeRefreshLayout=0x7f0a0cbd;
  public static int qaDetailUserAvatarView=0x7f0a0cbe;
  public static int qaDetailUserCreateTimeView=0x7f0a0cbf;
  public static int qaDetailUserLayout=0x7f0a0cc0;
  public static int qaDetailUserNameView=0x7f0a0cc1;
  public static int qaDetailWriteView=0x7f0a0cc2;
  public static int qaFastItemTextView=0x7f0a0cc3;
  public static int qaHeadImageView=0x7f0a0cc4;
  public static int qaHelpGuideIconView=0x7f0a0cc5;
  public static int qaHelpGuideLayout=0x7f0a0cc6;
  public static int qaHelpGuideTextView=0x7f0a0cc7;
  public static int qaIconView=0x7f0a0cc8;
  public static int qaItemView=0x7f0a0cc9;
  public static int qaLayout=0x7f0a0cca;
  public static int qaListAnswerIconView=0x7f0a0ccb;
  public static int qaListAnswerLayout=0x7f0a0ccc;
  public static int qaListAnswerNumView=0x7f0a0ccd;
  public static int qaListContentView=0x7f0a0cce;
  public static int qaListLineView=0x7f0a0ccf;
  public static int qaListMoreView=0x7f0a0cd0;
  public static int qaListTimeView=0x7f0a0cd1;
  public static int qaListTopPinLayout=0x7f0a0cd2;
  public static int qaMeSlidingTabLayout=0x7f0a0cd3;
  public static int qaMeValue=0x7f0a0cd4;
  public static int qaMeViewPager=0x7f0a0cd5;
  public static int qaMsg2View=0x7f0a0cd6;
  public static int qaNumView=0x7f0a0cd7;
  public static int qaPushAiLayout=0x7f0a0cd8;
  public static int qaPushAiSwitchButton=0x7f0a0cd9;
  public static int qaPushAiSwitchClickButton=0x7f0a0cda;
  public static int qaPushAiView=0x7f0a0cdb;
  public static int qaPushCloseView=0x7f0a0cdc;
  public static int qaPushCountView=0x7f0a0cdd;
  public static int qaPushListBgView=0x7f0a0cde;
  public static int qaPushListCloseView=0x7f0a0cdf;
  public static int qaPushListRecyclerView=0x7f0a0ce0;
  public static int qaPushQuestionView=0x7f0a0ce1;
  public static int qaPushSelectSentenceCheckView=0x7f0a0ce2;
  public static int qaPushSelectSentenceLayout=0x7f0a0ce3;
  public static int qaPushSelectSentenceRecyclerFlowLayout=0x7f0a0ce4;
  public static int qaPushSelectSentenceTitleView=0x7f0a0ce5;
  public static int qaPushSelectSentenceTrView=0x7f0a0ce6;
  public static int qaPushSubmitView=0x7f0a0ce7;
  public static int qaPushTagAddView=0x7f0a0ce8;
  public static int qaPushTagView=0x7f0a0ce9;
  public static int qaPushTagsRecyclerView=0x7f0a0cea;
  public static int qaPushView=0x7f0a0ceb;
  public static int qaPushWordLayout=0x7f0a0cec;
  public static int qaPushWordPinYinView=0x7f0a0ced;
  public static int qaPushWordTextView=0x7f0a0cee;
  public static int qaPushWordTrView=0x7f0a0cef;
  public static int qaRewardCancelView=0x7f0a0cf0;
  public static int qaRewardCloseView=0x7f0a0cf1;
  public static int qaRewardOkView=0x7f0a0cf2;
  public static int qaTagsRecyclerView=0x7f0a0cf3;
  public static int qrView=0x7f0a0cf4;
  public static int questionAvatarView=0x7f0a0cf6;
  public static int questionContentView=0x7f0a0cf7;
  public static int questionNameView=0x7f0a0cf8;
  public static int questionRelationLayout=0x7f0a0cf9;
  public static int questionRelationParentLayout=0x7f0a0cfa;
  public static int questionRelationTrView=0x7f0a0cfb;
  public static int quitStudy=0x7f0a0cfc;
  public static int radarContent=0x7f0a0cfd;
  public static int radarGrammar=0x7f0a0cfe;
  public static int radarLayout=0x7f0a0cff;
  public static int radarSpeak=0x7f0a0d00;
  public static int radarView=0x7f0a0d01;
  public static int radarWord=0x7f0a0d02;
  public static int randomView=0x7f0a0d05;
  public static int rankingIconView=0x7f0a0d06;
  public static int rankingLayout=0x7f0a0d07;
  public static int rankingLeftOrRightView=0x7f0a0d08;
  public static int rankingLeftView=0x7f0a0d09;
  public static int rankingListMessageView=0x7f0a0d0a;
  public static int rankingListTitleView=0x7f0a0d0b;
  public static int rankingRewardInfoIconView=0x7f0a0d0c;
  public static int rankingRewardInfoLayout=0x7f0a0d0d;
  public static int rankingRewardInfoTimeView=0x7f0a0d0e;
  public static int rankingRewardInfoTitleView=0x7f0a0d0f;
  public static int rankingRewardReceiveView=0x7f0a0d10;
  public static int rankingRightView=0x7f0a0d11;
  public static int rankingSwitchButton=0x7f0a0d12;
  public static int rankingSwitchButtonView=0x7f0a0d13;
  public static int rankingTitleMenu=0x7f0a0d14;
  public static int rankingTopIcon=0x7f0a0d15;
  public static int reRecordView=0x7f0a0d17;
  public static int reSubmitMessage=0x7f0a0d18;
  public static int reTest=0x7f0a0d19;
  public static int readCount=0x7f0a0d1a;
  public static int readTitle=0x7f0a0d1b;
  public static int ready=0x7f0a0d1c;
  public static int readyBtnView=0x7f0a0d1d;
  public static int readyLayout=0x7f0a0d1e;
  public static int readyMessage=0x7f0a0d1f;
  public static int readyMessageView=0x7f0a0d20;
  public static int readyTime=0x7f0a0d21;
  public static int readyTimeView=0x7f0a0d22;
  public static int readyTitle=0x7f0a0d23;
  public static int receiveLottieAnimationView=0x7f0a0d24;
  public static int recordAnimationView=0x7f0a0d25;
  public static int recordBgView=0x7f0a0d26;
  public static int recordContinueView=0x7f0a0d27;
  public static int recordErrorLayout=0x7f0a0d28;
  public static int recordErrorLottieView=0x7f0a0d29;
  public static int recordIdentifyingAnimationView=0x7f0a0d2a;
  public static int recordIdentifyingView=0x7f0a0d2b;
  public static int recordListLayout=0x7f0a0d2c;
  public static int recordRecyclerView=0x7f0a0d2d;
  public static int recordStopView=0x7f0a0d2e;
  public static int recordTextLayout=0x7f0a0d2f;
  public static int recordTipsCloseView=0x7f0a0d30;
  public static int recordTipsLayout=0x7f0a0d31;
  public static int recordTipsRecyclerView=0x7f0a0d32;
  public static int recordTitle=0x7f0a0d33;
  public static int recordView=0x7f0a0d34;
  public static int recordingMessageLayout=0x7f0a0d35;
  public static int recordingMessageView=0x7f0a0d36;
  public static int recordingMsgView=0x7f0a0d37;
  public static int recordingPanel=0x7f0a0d38;
  public static int recordingTextDeleteView=0x7f0a0d39;
  public static int recordingTextEditView=0x7f0a0d3a;
  public static int recordingTextFinishedView=0x7f0a0d3b;
  public static int recordingTextSendRightView=0x7f0a0d3c;
  public static int recordingTextSendView=0x7f0a0d3d;
  public static int recordingTipsErrorView=0x7f0a0d3e;
  public static int recordingTipsLayout=0x7f0a0d3f;
  public static int recordingTipsProgressView=0x7f0a0d40;
  public static int recordingTipsRecyclerView=0x7f0a0d41;
  public static int recordingTipsView=0x7f0a0d42;
  public static int recordingTrView=0x7f0a0d43;
  public static int recordingView=0x7f0a0d44;
  public static int recreateView=0x7f0a0d45;
  public static int recyclerEmptyView=0x7f0a0d47;
  public static int recyclerFlowLayout=0x7f0a0d48;
  public static int recyclerFlowLayoutView=0x7f0a0d49;
  public static int recyclerView=0x7f0a0d4a;
  /**
   * recyclerView, recyclerView1 and recyclerView2 are three distinct IDs. A view found with one of
   * them is not the view found with another, even though the names differ only by a digit.
   */
  public static int recyclerView1=0x7f0a0d4b;
  public static int recyclerView2=0x7f0a0d4c;
  public static int recyclerViewGrammar=0x7f0a0d4d;
  public static int recyclerViewLayout=0x7f0a0d4e;
  public static int recyclerViewPayType=0x7f0a0d4f;
  public static int recyclerViewRecord=0x7f0a0d50;
  public static int recyclerViewResult=0x7f0a0d51;
  public static int recyclerViewWord=0x7f0a0d52;
  /**
   * This field and the two after it use snake_case while most others use camelCase. Any lookup by
   * name string has to use the underscore spelling exactly as written here.
   */
  public static int recycler_content_list=0x7f0a0d53;
  public static int recycler_header_list=0x7f0a0d54;
  public static int recycler_line_list=0x7f0a0d55;
  public static int refreshLayout=0x7f0a0d56;
  public static int refreshLayout2=0x7f0a0d57;
  /**
   * The value steps from 0x7f0a0d57 to 0x7f0a0d58. refreshLayout and refreshLayout2 are separate
   * views, with refreshLayout at 0x7f0a0d56 and refreshLayout2 at 0x7f0a0d57.
   */
  public static int refreshTimeView=0x7f0a0d58;
  public static int register=0x7f0a0d59;
  public static int registerView=0x7f0a0d5a;
  public static int regular=0x7f0a0d5b;
  public static int remindAnimationView=0x7f0a0d5c;
  public static int remindContentLayout=0x7f0a0d5d;
  public static int remindGuideIcon=0x7f0a0d5e;
  public static int remindGuideLayout=0x7f0a0d5f;
  public static int remindGuideMsgView=0x7f0a0d60;
  public static int remindItemsLayout=0x7f0a0d61;
  public static int remindLayout=0x7f0a0d62;
  public static int remindMe=0x7f0a0d63;
  public static int remindMeLayout=0x7f0a0d64;
  public static int remindOkMsgView=0x7f0a0d65;
  public static int remindOkView=0x7f0a0d66;
  public static int remindSwitchButton=0x7f0a0d67;
  public static int remindTimeBottomAlphaView=0x7f0a0d68;
  public static int remindTimeLayout=0x7f0a0d69;
  public static int remindTimeMsgView=0x7f0a0d6a;
  public static int remindTimeSelectLayout=0x7f0a0d6b;
  public static int remindTimeTopAlphaView=0x7f0a0d6c;
  public static int remindTimeView=0x7f0a0d6d;
  public static int remindTitleView=0x7f0a0d6e;
  public static int remindView=0x7f0a0d6f;
  public static int remoteAvatarView=0x7f0a0d70;
  public static int remoteBgLayout=0x7f0a0d71;
  public static int remoteCloseView=0x7f0a0d72;
  public static int remoteContentLayout=0x7f0a0d73;
  public static int remoteRecordSVGA=0x7f0a0d74;
  public static int removeView=0x7f0a0d75;
  public static int repeat=0x7f0a0d76;
  public static int repeatLayout=0x7f0a0d77;
  public static int replaceRoleLayout=0x7f0a0d78;
  public static int reportAnimationView=0x7f0a0d79;
  public static int reportBoxView=0x7f0a0d7a;
  public static int reportClickContinueView=0x7f0a0d7b;
  public static int reportCoinExpLayout=0x7f0a0d7c;
  public static int reportCoinTextView=0x7f0a0d7d;
  public static int reportContentLayout=0x7f0a0d7e;
  public static int reportExpTextView=0x7f0a0d7f;
  public static int reportHeadLayout=0x7f0a0d80;
  public static int reportListTitleView=0x7f0a0d81;
  public static int reportProblem=0x7f0a0d82;
  public static int reportRecyclerView=0x7f0a0d83;
  public static int reportSceneContentView=0x7f0a0d84;
  public static int reportSceneTitleView=0x7f0a0d85;
  public static int reportStar1View=0x7f0a0d86;
  public static int reportStar2View=0x7f0a0d87;
  public static int reportStar3View=0x7f0a0d88;
  public static int reportStarLayout=0x7f0a0d89;
  public static int reportTaskLayout=0x7f0a0d8a;
  public static int reportTitleView=0x7f0a0d8b;
  public static int resetView=0x7f0a0d8d;
  public static int respondentAnswerLayout=0x7f0a0d8e;
  public static int respondentImageView=0x7f0a0d8f;
  public static int respondentLayout=0x7f0a0d90;
  public static int restartBtnView=0x7f0a0d92;
  public static int restartView=0x7f0a0d93;
  public static int resultYbContent=0x7f0a0d94;
  public static int retryIcon=0x7f0a0d96;
  /**
   * return_tag is another snake_case name. The name string passed to a lookup must keep the
   * underscore.
   */
  public static int return_tag=0x7f0a0d97;
  public static int review=0x7f0a0d9a;
  public static int reviewFragment=0x7f0a0d9b;
  public static int reviewIcon=0x7f0a0d9c;
  public static int reviewLayout=0x7f0a0d9d;
  public static int reviewNow=0x7f0a0d9e;
  public static int reviewSanjiao=0x7f0a0d9f;
  public static int reviewTip=0x7f0a0da0;
  public static int rewardLayout=0x7f0a0da1;
  public static int rewardTitleView=0x7f0a0da2;
  public static int rightAdviceAskLineView=0x7f0a0da4;
  public static int rightAdviceAskView=0x7f0a0da5;
  public static int rightAdviceContentView=0x7f0a0da6;
  public static int rightAdviceLayout=0x7f0a0da7;
  public static int rightAdviceTitleView=0x7f0a0da8;
  public static int rightAvatar=0x7f0a0da9;
  public static int rightAvatarEmpty=0x7f0a0daa;
  public static int rightAvatarView=0x7f0a0dab;
  public static int rightBgView=0x7f0a0dac;
  public static int rightBottomEmptyView=0x7f0a0dad;
  public static int rightBottomLine=0x7f0a0dae;
  public static int rightBtn=0x7f0a0daf;
  public static int rightBtnLayout=0x7f0a0db0;
  public static int rightChatLayout=0x7f0a0db1;
  public static int rightContent=0x7f0a0db2;
  public static int rightContentLayout=0x7f0a0db3;
  public static int rightContentLineView=0x7f0a0db4;
  public static int rightContentTrView=0x7f0a0db5;
  public static int rightContentTranslationView=0x7f0a0db6;
  public static int rightContentView=0x7f0a0db7;
  public static int rightCurrentSentenceFlowView=0x7f0a0db8;
  public static int rightCurrentSentenceTrView=0x7f0a0db9;
  public static int rightEmpty=0x7f0a0dba;
  public static int rightFlowContentView=0x7f0a0dbb;
  public static int rightGiftIcon=0x7f0a0dbc;
  public static int rightGiftLayout=0x7f0a0dbd;
  public static int rightGiftView=0x7f0a0dbe;
  public static int rightHintsText=0x7f0a0dbf;
  public static int rightHintsTipsView=0x7f0a0dc0;
  public static int rightIcon=0x7f0a0dc1;
  public static int rightIconBlack=0x7f0a0dc2;
  public static int rightIconView=0x7f0a0dc3;
  public static int rightImage=0x7f0a0dc4;
  public static int rightImageView=0x7f0a0dc5;
  public static int rightItemView=0x7f0a0dc6;
  public static int rightLangLayout=0x7f0a0dc7;
  public static int rightLangView=0x7f0a0dc8;
  public static int rightLayout=0x7f0a0dc9;
  public static int rightLineView=0x7f0a0dca;
  public static int rightNationality=0x7f0a0dcb;
  public static int rightPXTRecyclerView=0x7f0a0dcc;
  public static int rightPinyinLayout=0x7f0a0dcd;
  public static int rightPlay=0x7f0a0dce;
  public static int rightPlayUserView=0x7f0a0dcf;
  public static int rightPlayView=0x7f0a0dd0;
  public static int rightRecyclerView=0x7f0a0dd1;
  public static int rightSending=0x7f0a0dd2;
  public static int rightSuggestFlowContentView=0x7f0a0dd3;
  public static int rightSuggestTitleView=0x7f0a0dd4;
  public static int rightSuggestView=0x7f0a0dd5;
  public static int rightTopLine=0x7f0a0dd7;
  public static int rightTrLineView=0x7f0a0dd8;
  public static int rightTrLoadingView=0x7f0a0dd9;
  public static int rightTrView=0x7f0a0dda;
  public static int rightVideoView=0x7f0a0ddb;
  /**
   * This is the highest value in this class, 0x7f0a0ddc. Code must not treat it as an upper bound
   * when checking whether an integer is one of these IDs. The sequence has gaps and values outside
   * this list share the same prefix, so membership can only be tested against the named fields.
   */
  public static int rightView=0x7f0a0ddc;
}
