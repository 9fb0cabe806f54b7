/*
 * Runs a browser-based game in a full-screen WebView and keeps navigation on the game's own HTTPS
 * host. onCreate builds the view through createGame and then starts checkForUpdate on a background
 * thread. GameClient serves bundled startup files and UI atlases from APK assets through
 * packagedResource, sends foreign links through openAddress and openExternal, and handles load
 * failures and renderer crashes. The game field is the shared state: createGame replaces it, a
 * renderer crash clears it, and every lifecycle callback checks it for null before use. The
 * listener classes in the sibling files call back into openExternal and finish.
 */
package org.briverel.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * The lifecycle callbacks forward pause, resume, save and destroy to whatever view the game field
 * holds, so code that swaps the view must go through createGame to keep those calls pointed at the
 * live instance.
 */
public class MainActivity extends Activity {
    /**
     * Start address, loaded on first launch, after a failed restore, on retry and on reconnect. It
     * already carries a query string, so createGame appends its cache-busting parameter with an
     * ampersand rather than a question mark.
     */
    private static final String HOME = "https://game.example/oyun?apk=19&v=black-fs-v25b&loginEnter=1";
    /**
     * Name of the private SharedPreferences file; it holds only the cleared_build marker that
     * createGame reads and writes.
     */
    private static final String PREFS = "hisar_apk";
    /**
     * Compared with the stored cleared_build value: while the stored number is lower, the cache is
     * wiped once and the stored value is raised to this one. Example: a first install reads the
     * default 0, and 0 < 19 triggers a wipe; the next launch reads 19, and 19 < 19 is false, so
     * nothing is cleared. Raising this constant in a later build causes exactly one more wipe.
     */
    private static final int APK_BUILD = 19;
    /**
     * Exact encoded request paths, each with its leading slash, that packagedResource answers from
     * the startup asset folder. Each path is appended unchanged to that folder name, so every
     * entry needs a matching asset file; otherwise the request quietly falls back to the network.
     * Matching is exact and case-sensitive, so a server file whose name differs in any character
     * is not served from here.
     */
    private static final Set<String> PACKAGED_STARTUP = new HashSet<>(Arrays.asList(
        "/res/release/config-6300079384.zip",
        "/libs/bytebuffer-c301aa56dc.js",
        "/libs/cannon-64d92fcdb0.js",
        "/libs/crypto-js-f716a02969.js",
        "/libs/dom-8495e085f5.js",
        "/libs/domparserinone-1d0d7b1cdf.js",
        "/libs/dom_parser-973836e262.js",
        "/libs/fairygui-16a29a91c6.js",
        "/libs/fairygui-b7d4b33198.js",
        "/libs/fetch-7cbd41c807.js",
        "/libs/greensock-d8b636f83c.js",
        "/libs/jszip-be1865fe81.js",
        "/libs/md5-94fad89030.js",
        "/libs/promise-b1555fca92.js",
        "/libs/protobuf-bundles-1f16c1f251.js",
        "/libs/protobuf-d2ff6ec9a3.js",
        "/libs/protobuf-library-77f796b346.js",
        "/libs/querystring-00c8c27f87.js",
        "/libs/sax-fa495aebaf.js",
        "/libs/TweenMax-3fb6831dcd.js",
        "/libs/worker-a3c7f3ba52.js",
        "/libs/workerloader-3d47052c04.js",
        "/libs/xmlToJSON-44591698d1.js",
        "/libs/min/release/game-7cb3caae3a.js",
        "/res/release/config/language-0e4b922319.json",
        "/res/release/config/t_s_achievement-e220a360ef.json",
        "/res/release/config/t_s_achievement_award-c66a6cf3d8.json",
        "/res/release/config/t_s_achievement_level-ae09685e72.json",
        "/res/release/config/t_s_action-92c8e10bf9.json",
        "/res/release/config/t_s_actiontemplate-818df80c69.json",
        "/res/release/config/t_s_activetemplate-9a70b3cae3.json",
        "/res/release/config/t_s_activity-f20f845fe7.json",
        "/res/release/config/t_s_activitygiftpackage-cd331d8ffe.json",
        "/res/release/config/t_s_activityschedule-d7a4647c42.json",
        "/res/release/config/t_s_appell-ef50bc8e84.json",
        "/res/release/config/t_s_attribute-403c7ba70d.json",
        "/res/release/config/t_s_avatar-12cc53b3e9.json",
        "/res/release/config/t_s_basecamp-2dba33b82a.json",
        "/res/release/config/t_s_battlefieldhonorgroup-9d479ce70a.json",
        "/res/release/config/t_s_battlefieldtemplate-a7c4afae64.json",
        "/res/release/config/t_s_buildingtemplate-2ed88419b6.json",
        "/res/release/config/t_s_campaign-1eec4f89b0.json",
        "/res/release/config/t_s_campaignbuffer-08f07e6280.json",
        "/res/release/config/t_s_campaigndata-c6a4c0410f.json",
        "/res/release/config/t_s_cardgroup-fd8af8e43a.json",
        "/res/release/config/t_s_cardgroupProfile-1ab4c3e8f0.json",
        "/res/release/config/t_s_cardlevel-e62eb43c1b.json",
        "/res/release/config/t_s_carnivaldailychallenge-373a465ce9.json",
        "/res/release/config/t_s_carnivalluckdraw-88f4de5f22.json",
        "/res/release/config/t_s_carnivalpointexchange-ff6b7afef2.json",
        "/res/release/config/t_s_castlebattlebuilding-d2e0497ef7.json",
        "/res/release/config/t_s_castlebattlebuildingskill-0e26496dbf.json",
        "/res/release/config/t_s_chatbubble-a1af7ed81a.json",
        "/res/release/config/t_s_chattranslateset-88902afe1e.json",
        "/res/release/config/t_s_combatguardianskill-1c3fde50ad.json",
        "/res/release/config/t_s_combatguardianstar-e511223876.json",
        "/res/release/config/t_s_combatguardiantemplate-cf39b7b49a.json",
        "/res/release/config/t_s_combatguardianupgrade-1d60b16f6c.json",
        "/res/release/config/t_s_compose-9b5ac04f09.json",
        "/res/release/config/t_s_config-67431a67e3.json",
        "/res/release/config/t_s_consortiaboss-34adc05af5.json",
        "/res/release/config/t_s_consortiaGoal-1ac7a000e5.json",
        "/res/release/config/t_s_consortialevel-d41d5a1029.json",
        "/res/release/config/t_s_consortiapve-8a73997fc3.json",
        "/res/release/config/t_s_consortiapverank-6c38732dbf.json",
        "/res/release/config/t_s_consortiatask-681bc7fa1b.json",
        "/res/release/config/t_s_consortiataskreward-16934c5f4e.json",
        "/res/release/config/t_s_crisiscollect-d40f45c7f6.json",
        "/res/release/config/t_s_crisisevent-90ce1e60d3.json",
        "/res/release/config/t_s_crisismap-0bdcf4a28d.json",
        "/res/release/config/t_s_dailygiftpackage-d310f931b1.json",
        "/res/release/config/t_s_dailytarget-b8453ee550.json",
        "/res/release/config/t_s_daycharge-e538f2f6a8.json",
        "/res/release/config/t_s_dayschargeaward-b38e61f872.json",
        "/res/release/config/t_s_divinecastlevel-bf0312be6a.json",
        "/res/release/config/t_s_divinecasttemplate-48b8620234.json",
        "/res/release/config/t_s_dropcondition-31fec41ba1.json",
        "/res/release/config/t_s_dropitem-358e5cbc6e.json",
        "/res/release/config/t_s_dropmacro-a29e40aede.json",
        "/res/release/config/t_s_dropview-ffb45f6d83.json",
        "/res/release/config/t_s_effecttemplate-9530ef07eb.json",
        "/res/release/config/t_s_equipgodforge-29dd202111.json",
        "/res/release/config/t_s_equipgodforge_attr-154f8e288d.json",
        "/res/release/config/t_s_equipstrengthen-3c09e06a6d.json",
        "/res/release/config/t_s_equipstrengthen_attr-8c688d1fef.json",
        "/res/release/config/t_s_equip_attr-7a2fba198d.json",
        "/res/release/config/t_s_equip_refresh-f618851b45.json",
        "/res/release/config/t_s_extrajob-97df9aef3b.json",
        "/res/release/config/t_s_extrajobequip-28866d661d.json",
        "/res/release/config/t_s_extrajobequipstrengthen-4bf05a29e4.json",
        "/res/release/config/t_s_firstpay-fe4b9eec47.json",
        "/res/release/config/t_s_fishtemplate-7860ec3d3b.json",
        "/res/release/config/t_s_followuslink-f5512ae109.json",
        "/res/release/config/t_s_furniture-3f188a52e1.json",
        "/res/release/config/t_s_gachacontrol-7e238bcc56.json",
        "/res/release/config/t_s_gachacontrol_revise-b069734977.json",
        "/res/release/config/t_s_gachaset-543cb7cc19.json",
        "/res/release/config/t_s_gamebox-525875ed54.json",
        "/res/release/config/t_s_gameboxreward-7deefd7833.json",
        "/res/release/config/t_s_gemmazehelp-1b9b1de02b.json",
        "/res/release/config/t_s_grouprandom-bf3fd0e0e3.json",
        "/res/release/config/t_s_growthfund-7e59e3f20d.json",
        "/res/release/config/t_s_growthgiftpack-d357df99b9.json",
        "/res/release/config/t_s_guardequipstrengthen-9ed0ea5176.json",
        "/res/release/config/t_s_guardequiptemplate-6c4625b75a.json",
        "/res/release/config/t_s_guardexpedition-a65c6cb091.json",
        "/res/release/config/t_s_guardexpedition_addrewards-4cd1b210a3.json",
        "/res/release/config/t_s_guardhandbook-d4a8679323.json",
        "/res/release/config/t_s_guardpatrol-b560f22b68.json",
        "/res/release/config/t_s_guardpvpintegral-222c88483b.json",
        "/res/release/config/t_s_guardquailty-cd62b54ee1.json",
        "/res/release/config/t_s_guardskill-776d079512.json",
        "/res/release/config/t_s_guardstar-06faeb42dc.json",
        "/res/release/config/t_s_guardtalent-1f4a1de0b2.json",
        "/res/release/config/t_s_guardtemplate-d21d125f7e.json",
        "/res/release/config/t_s_guildmaze-1f426617ed.json",
        "/res/release/config/t_s_guildmazebattle-2e7adf0c59.json",
        "/res/release/config/t_s_guildmazeevent-4ad3fe6139.json",
        "/res/release/config/t_s_guildmazelist-30001a34ae.json",
        "/res/release/config/t_s_guildmazetask-eeb72728e4.json",
        "/res/release/config/t_s_havefun-4d21e6aa1d.json",
        "/res/release/config/t_s_hearttempinfo-ec4aa74cd8.json",
        "/res/release/config/t_s_heroai-8cacf25e99.json",
        "/res/release/config/t_s_herotemplate-9489abd820.json",
        "/res/release/config/t_s_herowars_fashion-4fb8cec369.json",
        "/res/release/config/t_s_hometreeitem-f3bdff8177.json",
        "/res/release/config/t_s_honorequip-bb46f915e5.json",
        "/res/release/config/t_s_itempricelimit-b054822fbf.json",
        "/res/release/config/t_s_itemtemplate-43b07d7a92.json",
        "/res/release/config/t_s_kingcontract-c929de5838.json",
        "/res/release/config/t_s_kingtowerboss-720e8da43c.json",
        "/res/release/config/t_s_leaderboardaward-73f79fb10d.json",
        "/res/release/config/t_s_leedtemplate-b43e5bbeeb.json",
        "/res/release/config/t_s_limitedtimegift-d4821e8c72.json",
        "/res/release/config/t_s_mail-a3eb2c759f.json",
        "/res/release/config/t_s_map-4d7dc88f8b.json",
        "/res/release/config/t_s_mapbossconfig-f92eb5011c.json",
        "/res/release/config/t_s_mapbosscount-5527ff455c.json",
        "/res/release/config/t_s_mapmine-b2b9ade466.json",
        "/res/release/config/t_s_mapnode-9461763798.json",
        "/res/release/config/t_s_mapphysicposition-32d01b1380.json",
        "/res/release/config/t_s_mapphysicstemplate-4289410c5f.json",
        "/res/release/config/t_s_mapphysicstreasure-01db5fd12f.json",
        "/res/release/config/t_s_marriagetimetemplate-a7d52d3dec.json",
        "/res/release/config/t_s_marrygiftpackage-18c6f8eac2.json",
        "/res/release/config/t_s_marrypreview-ede52ff3de.json",
        "/res/release/config/t_s_marryskill-6ca12a3de1.json",
        "/res/release/config/t_s_marryspecification-7f9d5633fc.json",
        "/res/release/config/t_s_medalstrengthen-c0569ce6e9.json",
        "/res/release/config/t_s_memorycard-4e3d29e58f.json",
        "/res/release/config/t_s_messagepush-e8e99cbe24.json",
        "/res/release/config/t_s_minicampaign-12fbeefcbb.json",
        "/res/release/config/t_s_minicampaignpoints-6c83a70d4c.json",
        "/res/release/config/t_s_minishare-c57139fa29.json",
        "/res/release/config/t_s_mountkingbonus-3160ebfbba.json",
        "/res/release/config/t_s_mountkingupgrade-8ee9e65502.json",
        "/res/release/config/t_s_mounttemplate-2a47d32f3e.json",
        "/res/release/config/t_s_navigationdrop-ca85121462.json",
        "/res/release/config/t_s_navigationshop-39e3603822.json",
        "/res/release/config/t_s_navigationtask-56183ebc58.json",
        "/res/release/config/t_s_newrecovertemplate-2ff2d67c63.json",
        "/res/release/config/t_s_novicedialogue-d58da78eca.json",
        "/res/release/config/t_s_obtain-933b2034eb.json",
        "/res/release/config/t_s_onlinerewards-6fca7e8ed3.json",
        "/res/release/config/t_s_outcityshop-1fbc231827.json",
        "/res/release/config/t_s_passcheck-0a1eed7003.json",
        "/res/release/config/t_s_passchecktask-98b7bcc65e.json",
        "/res/release/config/t_s_passindex-2fb4f521dc.json",
        "/res/release/config/t_s_pawntemplate-c67655c3eb.json",
        "/res/release/config/t_s_petartifactproperty-f96f0cbce5.json",
        "/res/release/config/t_s_petequipadd-30870bd9ec.json",
        "/res/release/config/t_s_petequipattr-6e149b864f.json",
        "/res/release/config/t_s_petequipquality-532d119d63.json",
        "/res/release/config/t_s_petequipstrengthen-6a9d002b3d.json",
        "/res/release/config/t_s_petequipsuit-097a8dd8cf.json",
        "/res/release/config/t_s_petpromotion-973ca73be0.json",
        "/res/release/config/t_s_pettemplate-ad9c988f64.json",
        "/res/release/config/t_s_physic-cfbbd9ed3d.json",
        "/res/release/config/t_s_pluralpvpsegment-bf13388afe.json",
        "/res/release/config/t_s_powcardsuitetemplate-19bb405835.json",
        "/res/release/config/t_s_powcardtemplate-a752a5e394.json",
        "/res/release/config/t_s_prereward-4b2df6581b.json",
        "/res/release/config/t_s_privilegecardawardtemplate-ef4bbd2b3e.json",
        "/res/release/config/t_s_publicmine-b56be7964e.json",
        "/res/release/config/t_s_pvptimerinfo-01ab172a27.json",
        "/res/release/config/t_s_qqgrade-8577f58190.json",
        "/res/release/config/t_s_qqgradepackage-fb5a036109.json",
        "/res/release/config/t_s_qqgradeprivilege-74be0de271.json",
        "/res/release/config/t_s_questcondiction-257a97b1b1.json",
        "/res/release/config/t_s_questgood-6da705042c.json",
        "/res/release/config/t_s_question-171403a433.json",
        "/res/release/config/t_s_questtemplate-f38c33000a.json",
        "/res/release/config/t_s_rareweaponhole-3e21aaa3b6.json",
        "/res/release/config/t_s_rareweaponresonance-917a5851a4.json",
        "/res/release/config/t_s_rareweapontemplate-d82bbf3b57.json",
        "/res/release/config/t_s_rareweaponupgrade-64d6aeb62e.json",
        "/res/release/config/t_s_recharge-edc251c1c7.json",
        "/res/release/config/t_s_recover-6ce845b721.json",
        "/res/release/config/t_s_region-e948bce6c9.json",
        "/res/release/config/t_s_regress-00bdc2ddee.json",
        "/res/release/config/t_s_regresstask-e161ebf9bc.json",
        "/res/release/config/t_s_relationarea-f3b768297e.json",
        "/res/release/config/t_s_relationcity-9d8c4439b5.json",
        "/res/release/config/t_s_relationcountry-ce89517193.json",
        "/res/release/config/t_s_relationprovince-4fd3ff7340.json",
        "/res/release/config/t_s_relationstar-4da0a8e781.json",
        "/res/release/config/t_s_remotepet-bd1d467304.json",
        "/res/release/config/t_s_rewardcondiction-4b392e9477.json",
        "/res/release/config/t_s_rewardgood-9ba93abdd9.json",
        "/res/release/config/t_s_rewardlimit-3744bd6824.json",
        "/res/release/config/t_s_rewardtemplate-08d2b81bc1.json",
        "/res/release/config/t_s_robottemplate-e79ecc1ca0.json",
        "/res/release/config/t_s_runeactivation-21a9f464ec.json",
        "/res/release/config/t_s_runegem-8301195b6f.json",
        "/res/release/config/t_s_runehole-d12a600cab.json",
        "/res/release/config/t_s_runetemplate-a8a44dd7e1.json",
        "/res/release/config/t_s_schedule-8b69601bcd.json",
        "/res/release/config/t_s_season-5e7ef26fe1.json",
        "/res/release/config/t_s_seasonbettask-abbd332f91.json",
        "/res/release/config/t_s_seasonpass_reward-7e044e04a7.json",
        "/res/release/config/t_s_seasonpass_shop-78bb23c354.json",
        "/res/release/config/t_s_seasonpass_task-4f36ab78b9.json",
        "/res/release/config/t_s_seasonpvpintegral-673d142cef.json",
        "/res/release/config/t_s_seasonpvplist-f3c35a0fa3.json",
        "/res/release/config/t_s_season_face-156b81dcda.json",
        "/res/release/config/t_s_season_pass-c8d1bb3a55.json",
        "/res/release/config/t_s_secret-da4af4ee77.json",
        "/res/release/config/t_s_secretevent-4561e0ad02.json",
        "/res/release/config/t_s_secreteventrandom-70f2509e79.json",
        "/res/release/config/t_s_secretoption-395f5c582b.json",
        "/res/release/config/t_s_secrettreasure-0b501fdfeb.json",
        "/res/release/config/t_s_seek-23c162ee2a.json",
        "/res/release/config/t_s_seektemplate-3105618045.json",
        "/res/release/config/t_s_serverdayleadparam-c1b83de805.json",
        "/res/release/config/t_s_sevendaylogin-6f027dd6f7.json",
        "/res/release/config/t_s_sevengiftbag-4eff923b7a.json",
        "/res/release/config/t_s_sevensignin-08cf0904aa.json",
        "/res/release/config/t_s_seventarget-2826b1d803.json",
        "/res/release/config/t_s_seventreasure-88e80768ee.json",
        "/res/release/config/t_s_simpletask-303e820f1c.json",
        "/res/release/config/t_s_singlearenarewards-f105ddc4c4.json",
        "/res/release/config/t_s_skillbuffertemplate-437c85d9d1.json",
        "/res/release/config/t_s_skillpropertytemplate-5a02eea60a.json",
        "/res/release/config/t_s_skilltemplate-cd26b32bf4.json",
        "/res/release/config/t_s_skilltemplaterandom-cfbbcec0b0.json",
        "/res/release/config/t_s_skylottery-e093da5cfb.json",
        "/res/release/config/t_s_skylotterydrop-66e3f35eaf.json",
        "/res/release/config/t_s_skyshop-2711d66950.json",
        "/res/release/config/t_s_skytrialevent-411599b368.json",
        "/res/release/config/t_s_skytriallayer-3ef2e3575c.json",
        "/res/release/config/t_s_skytrialportal-57754e8c7a.json",
        "/res/release/config/t_s_soulprotemplate-b4b0ee383c.json",
        "/res/release/config/t_s_soultemplate-d6de57645d.json",
        "/res/release/config/t_s_soulupgrade-8169d2ef73.json",
        "/res/release/config/t_s_specialtemplate-75b01e3a67.json",
        "/res/release/config/t_s_starformation-3b1373fad5.json",
        "/res/release/config/t_s_starmap-5baf6d204e.json",
        "/res/release/config/t_s_starsublimation-d6e3149366.json",
        "/res/release/config/t_s_startemplate-2bd161795d.json",
        "/res/release/config/t_s_suitetemplate-4dba3e1b18.json",
        "/res/release/config/t_s_systemopen-99bc54d992.json",
        "/res/release/config/t_s_systemopentips-e8c833c1f6.json",
        "/res/release/config/t_s_system_introduce-dd2d0af3ee.json",
        "/res/release/config/t_s_system_picture-7d4a2726e4.json",
        "/res/release/config/t_s_system_task-8198eb1a0e.json",
        "/res/release/config/t_s_talenteffecttemplate-ff9eef6829.json",
        "/res/release/config/t_s_topentry-7936904d18.json",
        "/res/release/config/t_s_transfer-c8bb874055.json",
        "/res/release/config/t_s_transferattribute-07a7021750.json",
        "/res/release/config/t_s_transformtemplate-25d3586f0e.json",
        "/res/release/config/t_s_turntablebase-cb5e7cc58c.json",
        "/res/release/config/t_s_turntablereward-2a5507a7fc.json",
        "/res/release/config/t_s_uiplaybase-570907378f.json",
        "/res/release/config/t_s_uiplaylevel-5c75b3297d.json",
        "/res/release/config/t_s_uiplayshop-d0f69f30b9.json",
        "/res/release/config/t_s_upgradetemplate-f3c7098547.json",
        "/res/release/config/t_s_value-7928c31928.json",
        "/res/release/config/t_s_vehiclebufftemplate-fdd246425c.json",
        "/res/release/config/t_s_vehicleobjecttemplate-1f8b2e8f0f.json",
        "/res/release/config/t_s_vehicleskilltemplate-8b01a1eaa2.json",
        "/res/release/config/t_s_vippackage-8c1787cc12.json",
        "/res/release/config/t_s_vipprerogativetemplate-4f29ad5294.json",
        "/res/release/config/t_s_warzone-b9c6def84a.json",
        "/res/release/config/t_s_webactivegift-0521030408.json",
        "/res/release/config/t_s_wishgachaconfig-99b2807c75.json",
        "/res/release/config/t_s_wishgachagiftpackage-344c3e22f3.json",
        "/res/release/config/t_s_wishgachapass-ffcea2123f.json",
        "/res/release/config/t_s_wishgachapasstask-efdfb8b8e1.json",
        "/res/release/config/t_s_wishgachareward-267aa2c6bf.json",
        "/res/release/config/t_s_wishgachashop-990282e4f2.json",
        "/res/release/config/t_s_wishingset-a1586915f0.json",
        "/res/release/config/t_s_worldgradeexpup-fd0348a931.json"
    ));
    /**
     * File names, without the /res/release/UI/ prefix, that packagedResource serves from the
     * packaged-ui asset folder. As with the startup set, matching is exact and case-sensitive, so
     * a name that differs in any character goes to the network instead. Only names ending in .png
     * get an image content type; the .fui and .jpg entries are all sent as
     * application/octet-stream.
     */
    private static final Set<String> PACKAGED_UI = new HashSet<>(Arrays.asList(
        "ActiveCountDown-dbac666750.fui", "ActiveCountDown_atlas0-c2a49a7cc8.png",
        "ActiveCountDown_atlas0_1-e50248f2c9.png", "ActivityTime-60ee7d7bd9.fui",
        "ActivityTime_atlas0-e031c2d49b.png", "Allocate-0d60a2230b.fui",
        "Allocate_atlas0-79339903e1.png", "Allocate_atlas_jhi04-219ac40db1.png",
        "Announce-df6836f1f3.fui", "Announce_atlas0-2615eb5f6d.png",
        "Appell-4bfb1cc9df.fui", "Appell_atlas0-8d40daa46b.png",
        "ArmyFrame-7b4c230b27.fui", "Base-6c8cabf09a.fui",
        "BaseCommon-3e8a2f7977.fui", "BaseCommon_atlas0-7f9289a35f.png",
        "BaseCommon_atlas_6jup1-96ecd9f8ce.png", "BaseCommon_atlas_t6pcibt-550450fd0d.jpg",
        "BaseInit-064d364fba.fui", "BaseInit_atlas0-baa0ef2806.png",
        "BaseRoom-8b0dbfd6c9.fui", "BaseRoom_atlas0-38806661c8.png",
        "BaseRoom_atlas_b0wdi-782ea05fab.jpg", "Base_atlas0-853b06bc08.png",
        "Base_atlas0_1-7969439754.png", "Base_atlas0_2-04e768ff21.png",
        "Base_atlas0_3-583ac22fa1.png", "Base_atlas0_en-84436df088.png",
        "Base_atlas0_tr-e53a61f6a9.png", "Base_atlas_6jup4-7101ab4bef.png",
        "Base_atlas_zeofihx-60346f56a4.jpg", "Battle-b097d1ad95.fui",
        "BattleBgAni-545e403029.fui", "BattleBgAni_atlas0-af5cf8ab6d.png",
        "BattleBgAni_atlas0_1-5e237ba7c6.png", "BattleDynamic-5a800bcc16.fui",
        "BattleDynamic_atlas0-1f85979409.png", "BattleResult-05352a6a91.fui",
        "BattleResult_atlas0-7ee7ff849b.png", "Battle_atlas0-59bb0e6b7c.png",
        "CampaignCommon-f36a7942a7.fui", "CampaignCommon_atlas0-dd03010125.png",
        "CampaignResult-f679255277.fui", "Carnival-f2f1bc5832.fui",
        "Carnival_atlas0-cb72947fb9.png", "Carnival_atlas0_1-0f874ad4e5.png",
        "Carnival_atlas0_en-1b4612ec1c.png", "Carnival_atlas0_tr-61d3c451f2.png",
        "Carnival_atlas_tnvrl-befc759810.jpg", "Castle-b52a402b80.fui",
        "CastleFight-d25e67fe38.fui", "CastleFight_atlas0-f1863d2747.png",
        "Castle_atlas0-f192cc9506.png", "ChargeRank-ad6a2d3189.fui",
        "ChargeRank_atlas0-f28ddb9358.png", "Charm-69f6084846.fui",
        "Charm_atlas0-c662aecb6b.png", "Chat-aa04c8ba7e.fui",
        "ChatAirBubble-97c63d4cca.fui", "ChatAirBubble_atlas0-71eb73efc5.png",
        "Chat_atlas0-2d33023654.png", "ChestFrame-4b3082ab8e.fui",
        "ChestFrame_atlas0-1b6eeee52d.png", "ChestFrame_atlas0_en-a31a15aa4a.png",
        "ChestFrame_atlas0_tr-944018372c.png", "ConfusedTower-ffb53ca6fb.fui",
        "ConfusedTower_atlas0-4b1177f3e4.png", "ConsortalMaze-79c3a96dcd.fui",
        "ConsortalMaze_atlas0-4a77d3aa0c.png", "Consortia-725b3e8c0e.fui",
        "ConsortiaBattle-d9abb8134c.fui", "ConsortiaBattle_atlas0-351d49ba69.png",
        "ConsortiaMaze-c5f5c81cd7.fui", "ConsortiaMaze_atlas0-31d8a2c824.png",
        "ConsortiaPve-84e82b949c.fui", "ConsortiaPve_atlas0-b1deae6ef4.png",
        "ConsortiaPve_atlas0_1-d306e363c5.png", "ConsortiaPve_atlas0_2-0464ab6675.png",
        "Consortia_atlas0-4e14a4b39a.png", "Consortia_atlas0_1-15d1afea18.png",
        "Consortia_atlas0_en-f701bf76ee.png", "Consortia_atlas0_tr-abbb92580b.png",
        "Consortia_atlas_fszci82-afb5995528.jpg", "Consortia_atlas_rtw6e-1ad0959096.jpg",
        "CrossPvP-e8679af329.fui", "CrossPvP_atlas0-5261890baf.png",
        "DailyRecharge-f74acc8a95.fui", "DailyRecharge_atlas0-5491505ccc.png",
        "Debug-2438cdfb3a.fui", "Dialog-c984b06e54.fui",
        "Dialog_atlas0-bc719dacae.png", "dragonCryStal-fea17819aa.fui",
        "dragonCryStal_atlas0-c45dc88e1e.png", "Evaluation-2280cccde3.fui",
        "Evaluation_atlas0-235ae78af0.png", "ExpBack-dc0d4719dd.fui",
        "FaceSlapping-3e762901ff.fui", "Farm-d10f0873f1.fui",
        "Farm_atlas0-d303ad23dd.png", "FirstPay-6b226d5f15.fui",
        "FirstPay_atlas0-cd4112308c.png", "FirstPay_atlas0_en-b653806f87.png",
        "FirstPay_atlas0_tr-13d46d8fca.png", "Font-c34d997c0c.fui",
        "Font_atlas0-ca04d7d30b.png", "Forge-23f324e991.fui",
        "Forge_atlas0-b237451a84.png", "Friend-b680cbe74f.fui",
        "Friend_atlas0-8fa3d3d4a9.png", "Funny-bf57781993.fui",
        "Funny_atlas0-af0284280b.png", "Funny_atlas0_1-1d056451d4.png",
        "Funny_atlas0_10-76977aa450.png", "Funny_atlas0_11-9f522981ea.png",
        "Funny_atlas0_12-ecc05d72be.png", "Funny_atlas0_13-aafe786601.png",
        "Funny_atlas0_14-f9b6bfd484.png", "Funny_atlas0_1_en-09e8955bca.png",
        "Funny_atlas0_1_tr-3e4c5514b6.png", "Funny_atlas0_2-ab6aaf306d.png",
        "Funny_atlas0_3-e77ef1d899.png", "Funny_atlas0_4-2655e3e8c0.png",
        "Funny_atlas0_5-cdfe4bcf2f.png", "Funny_atlas0_6-87f7dc29aa.png",
        "Funny_atlas0_7-bed4ae5cef.png", "Funny_atlas0_8-fd7cf2ccea.png",
        "Funny_atlas0_9-26cca64eed.png", "Funny_atlas0_en-01e53508ca.png",
        "Funny_atlas0_tr-d145301f50.png", "Funny_atlas_7mu3ic0-760f03ce0c.png",
        "Funny_atlas_bheric3-8983fbf379.jpg", "Funny_atlas_h9d8ic8-a3be7f7346.jpg",
        "Funny_atlas_hk1w55-99dee97f1c.png", "Funny_atlas_hk1w57-52400c7923.png",
        "Funny_atlas_j8pd6minc-69af672d04.png", "Funny_atlas_jb9sicl-2c4d7cd277.jpg",
        "Funny_atlas_m9uwicc-7956361acc.jpg", "Funny_atlas_r70i69-10aac5e111.jpg",
        "Funny_atlas_r70i6b-ee7a2474db.jpg", "Funny_atlas_zi195x-c14bf3ab84.jpg",
        "FunPreview-9328bda385.fui", "Gachapon-7fe476fe5d.fui",
        "Gachapon_atlas0-b436852c04.png", "Gachapon_atlas0_1-ef9fffdc39.png",
        "GameBox-7470354113.fui", "GameBox_atlas0-5d197aec0c.png",
        "GameBox_atlas0_1-49fd87f387.png", "GameBox_atlas0_2-3a80037820.png",
        "GemMaze-87c428894c.fui", "GemMaze_atlas0-fcac0ed899.png",
        "GemMaze_atlas0_1-59c063996a.png", "GemMaze_atlas0_2-f59055a049.png",
        "GemMaze_atlas0_en-67de589bf3.png", "GemMaze_atlas0_tr-8dd97528bb.png",
        "GodEquip-079e2fe0f0.fui", "GoldenRoad-bba0e7d016.fui",
        "GoldenRoad_atlas0-cf7588b055.png", "GoldenSheep-e084813c9a.fui",
        "GoldenSheep_atlas0-dcecae4865.png", "GoldenSheep_atlas0_en-a6c607cc5c.png",
        "GoldenSheep_atlas0_tr-1296cb044b.png", "GoldenTree-602ea92d85.fui",
        "GoldenTree_atlas0-d9d11e098f.png", "GoldenTree_atlas0_1-c8fa430645.png",
        "GoldenTree_atlas0_2-6f6201c81e.png", "GoldenTree_atlas0_3-5a615a02fa.png",
        "GoldenTree_atlas0_4-17bf64c38b.png", "GoldenTree_atlas0_5-c1858922c6.png",
        "GoldenTree_atlas0_6-f8966426d8.png", "GoldenTree_atlas0_7-a6372f613d.png",
        "guard-58deb4d8d7.fui", "GuardChallenge-7acbcba6b1.fui",
        "GuardChallenge_atlas0-031ea6de95.png", "GuardChallenge_atlas_bem6o-8022817986.jpg",
        "GuardExpeditionary-558089caff.fui", "GuardExpeditionary_atlas0-b2a3d8151f.png",
        "GuardLottery-7c1f7f60e5.fui", "GuardLottery_atlas0-7f1f50d655.png",
        "GuardLottery_atlas0_1-64eb8b0d81.png", "GuardLottery_atlas0_2-3700d44ab5.png",
        "guardRounds-cd1e047f0e.fui", "guardRounds_atlas0-8fdcbf4e56.png",
        "guard_atlas0-0f41584273.png", "guard_atlas0_1-d694f720f1.png",
        "guard_atlas0_2-0f72c70841.png", "guard_atlas0_3-dac26f4ff5.png",
        "guard_atlas0_4-13492616b0.png", "Home-cfb73b834f.fui",
        "Home_atlas0-c209d02bf7.png", "Home_atlas_o6wchuz-912491dff6.png",
        "Hook-d1a99195c3.fui", "Hook_atlas0-45062bfd8c.jpg",
        "JobChange-7c3404e1c1.fui", "JobChange_atlas0-cd6b644846.png",
        "JobChange_atlas0_1-649331f32c.png", "Joystick-2383186120.fui",
        "Joystick_atlas0-8b7a819294.png", "LadderRank-6d43c2a901.fui",
        "LadderRank_atlas0-8659520e4c.png", "LadderRank_atlas0_1-dd3ffc0ce2.png",
        "LadderRank_atlas0_en-41372946e1.png", "LadderRank_atlas0_tr-354619926c.png",
        "LadderRank_atlas_h0fz2e-782ea05fab.jpg", "LevelUp-66184b0646.fui",
        "LevelUp_atlas0-5394e23180.png", "Loading-73f96c4c00.fui",
        "LoadingScene-737d374ebf.fui", "LoadingScene_atlas0-c4688ebac3.png",
        "LoadingScene_atlas0_1-9096bfad71.png", "Loading_atlas0-99fcb434d4.png",
        "Login-f8bc56e710.fui", "Login_atlas0-dfa96a7113.png",
        "Login_atlas0_en-4026b51207.png", "Login_atlas0_tr-6748cfae65.png",
        "Login_atlas_10x6smhiez-1c578ae61e.jpg", "Login_atlas_6jup1-87498f6c20.png",
        "Login_atlas_owl03s-39fc1fb634.jpg", "Mail-a201876563.fui",
        "MailCheck-90445ef89d.fui", "Mail_atlas0-3244b59ec0.png",
        "Mail_atlas0_en-90e7cf14b1.png", "Mail_atlas0_tr-027b5d5207.png",
        "Mail_atlas_eas65-afb5995528.jpg", "Map-bcc51cfacf.fui",
        "Map_atlas0-402d64b61f.png", "Market-fcc446c48a.fui",
        "Market_atlas0-59a573ff28.png", "Marry-936d66c8e3.fui",
        "Marry_atlas0-bff5802b97.png", "Marry_atlas0_1-ad39b696b2.png",
        "Marry_atlas0_en-6e1691d824.png", "Marry_atlas0_tr-42a9251a6c.png",
        "matelords-16f819baca.fui", "matelords_atlas0-d0ed80569a.png",
        "Maze-04f0726370.fui", "Maze_atlas0-dd04177b28.png",
        "MemTool-6f17386f8e.fui", "MicroApp-382d474eed.fui",
        "MicroApp_atlas0-54d3fe310d.png", "Mineral-5080592db0.fui",
        "Monopoly-7cbd16d9ab.fui", "Monopoly_atlas0-34a0c4e851.png",
        "Mount-0a1550e85b.fui", "Mount_atlas0-f2b9513916.png",
        "Mount_atlas0_1-bda06b5841.png", "Mount_atlas0_2-1e32a1b4d1.png",
        "Navigation-ba7b7569e2.fui", "Navigation_atlas0-1144dbe1ea.png",
        "Newbie-48b53410bb.fui", "NewbieGuide-40e2008636.fui",
        "NewbieGuide_atlas0-5ebdda59d2.png", "Newbie_atlas0-19ec71c18d.png",
        "OutCityShop-e0ef538465.fui", "OuterCity-0437b34f64.fui",
        "OuterCityWar-9224fb17da.fui", "OuterCityWar_atlas0-47b3383624.png",
        "OuterCity_atlas0-557dde9745.png", "OutYard-a35e491b81.fui",
        "OutYard_atlas0-6f6ab38209.png", "PersonalCenter-d0e1907d3d.fui",
        "PersonalCenter_atlas0-a7c7c2e91e.png", "Pet-f79a4ef61f.fui",
        "PetCampaign-4a378070bb.fui", "PetCampaign_atlas0-4b8abc0486.png",
        "PetCampaign_atlas0_en-9e99f8cd40.png", "PetCampaign_atlas0_tr-6a3ca66edb.png",
        "PetChallenge-e0caa9effd.fui", "PetChallenge_atlas0-607c3bf0d5.png",
        "PetChallenge_atlas_q0hkib1-b10777f229.jpg", "PetChallenge_atlas_ysuf2-8022817986.jpg",
        "PetGuard-bcfe5f2c31.fui", "PetGuard_atlas0-d38a239a7d.png",
        "Pet_atlas0-f477ce3aa7.png", "Pet_atlas0_en-f52951f914.png",
        "Pet_atlas0_tr-9a48ee3b86.png", "Pet_atlas_rdc1iie-3594abbdd8.png",
        "PlaneCrisis-cfeb954f00.fui", "PlaneCrisis_atlas0-e9dee0526d.png",
        "PlaneCrisis_atlas0_1-2b97195428.png", "PlaneCrisis_atlas0_2-2ccd695b89.png",
        "PlaneCrisis_atlas0_3-4bb3b8d532.png", "PlaneCrisis_atlas0_4-d69ea4b137.png",
        "PlayerBack-357841e4f8.fui", "PlayerBackFace-2a45bb540f.fui",
        "PlayerInfo-71eea45f90.fui", "PlayerInfo_atlas0-24fe8a374b.png",
        "PlayerRecall-974b5ef5ac.fui", "PublicChairs-a64b8f62b7.fui",
        "PublicChairs_atlas0-019d75f96a.png", "PveCampaign-599ce797df.fui",
        "PveCampaign_atlas0-226e08f8e3.png", "PveCampaign_atlas0_en-1572fab884.png",
        "PveCampaign_atlas0_tr-ae81f52764.png", "PveGate-266eb22cf5.fui",
        "PveGate_atlas0-dae0b79e67.png", "PveSecret-29c3ff7a40.fui",
        "PveSecretScene-a151ebc4d4.fui", "Pvp-b239dc395e.fui",
        "Pvp_atlas0-df3abf3100.png", "Pvp_atlas0_en-05bb36b007.png",
        "Pvp_atlas0_tr-5373f3b965.png", "QQDawanka-44bb832f34.fui",
        "QQDawanka_atlas0-776e564c0c.png", "QQGift-20ca8dd12a.fui",
        "QQGift_atlas0-2610a65c41.png", "QuestionNaire-97c351a8d8.fui",
        "QuestionNaire_atlas0-4c969d44f9.png", "QuestionNaire_atlas0_en-bcf847cf78.png",
        "QuestionNaire_atlas0_tr-569dfeaad2.png", "RareWeapon-4b34092109.fui",
        "RareWeapon_atlas0-fb0ba879b6.png", "RareWeapon_atlas0_1-cddf5ce840.png",
        "RegisterS-cb6b1d151f.fui", "RegisterS_atlas0-fbc61f1f37.png",
        "RegisterS_atlas0_1-643d746432.png", "RegisterS_atlas0_10-b6a378d730.png",
        "RegisterS_atlas0_11-b095cd561f.png", "RegisterS_atlas0_2-8879c841e7.png",
        "RegisterS_atlas0_3-77e19323a2.png", "RegisterS_atlas0_4-d31a4deb9e.png",
        "RegisterS_atlas0_5-17177d4d40.png", "RegisterS_atlas0_6-22c94e93d6.png",
        "RegisterS_atlas0_7-27996eb7e6.png", "RegisterS_atlas0_8-3b365808e6.png",
        "RegisterS_atlas0_9-d04dcde735.png", "RegisterS_atlas0_en-a16f7ef86a.png",
        "RegisterS_atlas0_tr-44208bb538.png", "RegisterS_atlas_gaum18-69af672d04.png",
        "RegisterS_atlas_gaum19-fced5c1cc6.png", "RegisterS_atlas_gaum1a-574588a0da.png",
        "RegisterS_atlas_gaum1b-bc75aea8e7.png", "RegisterS_atlas_gaum1c-c28393d70a.png",
        "RegisterS_atlas_gaum1d-446b31ada2.png", "RemotePet-267a788f27.fui",
        "RemotePet_atlas0-0666cba3bf.png", "RemotePet_atlas_6mxo14-98896d1ae9.png",
        "RemotePet_atlas_6mxo15-8554e84959.jpg", "RemotePet_atlas_6mxo16-0e2ce500cc.jpg",
        "RemotePet_atlas_6mxo17-1f764668df.jpg", "RemotePet_atlas_6mxo18-3bde29c053.jpg",
        "RemotePet_atlas_6mxo19-a1bca7b28f.jpg", "RemotePet_atlas_6mxo1a-ce76785bb4.jpg",
        "RemotePet_atlas_6mxo1b-3c1ae6338c.jpg", "RoomHall-5b6a2542cc.fui",
        "RoomHall_atlas0-e14ed199f0.png", "RoomList-8acf5161e0.fui",
        "RoomList_atlas0-177fe4a607.png", "RoomList_atlas0_en-12f1135ea7.png",
        "RoomList_atlas0_tr-8c6d3789df.png", "RvRBattle-fa7fe39e31.fui",
        "RvRBattle_atlas0-5702282dfe.png", "RvRBattle_atlas0_en-6996b89ce8.png",
        "RvRBattle_atlas0_tr-b31e6d3537.png", "SBag-22455447b3.fui",
        "SBag_atlas0-fe1a59d741.png", "SeasonActivity-2f175310d6.fui",
        "SeasonActivity_atlas0-13b24448c6.png", "SeasonActivity_atlas0_1-c2bf10d4f5.png",
        "SeasonPass-409b38aff0.fui", "SeasonPass_atlas0-f2df63ddcc.png",
        "SeasonPass_atlas0_1-30c3ed2453.png", "SeasonShop-4ee80ba56a.fui",
        "SeasonShop_atlas0-4d7b965db2.png", "ServiceLaunchingEvent-414080924f.fui",
        "ServiceLaunchingEvent_atlas0-30cb32e1e0.png", "ServiceLaunchingEvent_atlas0_1-2fbb5ddc79.png",
        "ServiceLaunchingEvent_atlas0_2-c4a9a29071.png", "Setting-3844cc9f4d.fui",
        "Setting_atlas0-09959b8259.png", "SevenLogin-d1462b1f27.fui",
        "SevenLogin_atlas0-5a3365e168.png", "SevenTarget-c1779b3b35.fui",
        "SevenTarget_atlas0-4a099df7e4.png", "SevenTarget_atlas_zy3d7-85844ceea5.png",
        "ShareGift-b4d370ccc1.fui", "ShareGift_atlas0-6cda383d6e.png",
        "Shop-d2a50091f5.fui", "ShoppingFestival-8649408e1b.fui",
        "ShoppingFestival_atlas0-72332b179d.png", "ShoppingFestival_atlas0_en-28227483f9.png",
        "ShoppingFestival_atlas0_tr-1f83b1bf36.png", "Shop_atlas0-d8a8352d0b.png",
        "Shop_atlas0_en-93b6362ed9.jpg", "Shop_atlas0_en-a22f04b0f6.png",
        "Shop_atlas0_tr-68b5e16eca.png", "SinglePass-4c51d592e6.fui",
        "SinglePass_atlas0-3b1fdb2654.png", "SinglePass_atlas0_en-c4a3ab2c91.png",
        "SinglePass_atlas0_tr-07707badec.png", "Skill-50e1bda02a.fui",
        "Skill@atlas0-57e6554971.png", "Skill@atlas0_1-d93ea82071.png",
        "SkillEdit-093b1f6910.fui", "Skill_atlas0-b1c662e3b0.png",
        "Skill_atlas0_1-163fdb3223.png", "SkyTreasure-1d0b0569ef.fui",
        "SkyTreasure_atlas0-5662b5ecf0.png", "SkyTreasure_atlas0_en-fc794c74d6.png",
        "SkyTreasure_atlas0_tr-0d48ffb9f0.png", "SkyTrial-e86079a96e.fui",
        "SkyTrial_atlas0-5b21d3f419.png", "SkyTrial_atlas0_1-9982a13720.png",
        "SkyTrial_atlas0_2-63df224f55.png", "SkyTrial_atlas0_3-7fa15b5f24.png",
        "SkyTrial_atlas0_4-8e34f74d10.png", "SkyTrial_atlas0_5-caff43cb26.png",
        "SnowballFight-b1b2b86e07.fui", "SnowballFight_atlas0-dec94f2cce.png",
        "Sort-3752be076e.fui", "Sort_atlas0-bd2ee69ea6.png",
        "Space-6261b15a72.fui", "Space_atlas0-e6469710e8.png",
        "Star-f33ed7d4a9.fui", "stargazing-b64bb6d6a6.fui",
        "stargazing_atlas0-ebb9e1ecf2.png", "stargazing_atlas0_1-07daf7f2ad.png",
        "stargazing_atlas0_2-763d1a8750.png", "Star_atlas0-e437db0794.png",
        "Star_atlas0_1-6ce9dad6ac.png", "Star_atlas0_en-88355e8cf9.png",
        "Star_atlas0_tr-d7073ec990.png", "Star_atlas_pwq0c-7335ceb789.jpg",
        "Star_atlas_rgsa9-db1b20d174.jpg", "SuperSignin-fd2c758090.fui",
        "SuperSignin_atlas0-c0fb6fa349.png", "SynodicMonth-62f002146d.fui",
        "SynodicMonth_atlas0-45ce955df6.png", "SynodicMonth_atlas0_1-c036ef4c4d.png",
        "Task-48dbd341ec.fui", "Task_atlas0-2238afcbe6.png",
        "Test-9918e00234.fui", "ThaneBack-90ab5b8d03.fui",
        "ThaneBackFace-4e5b33d6cd.fui", "ThaneBackFace_atlas0-821e15f8f0.png",
        "ThaneBackFace_atlas0_en-d3a17c3447.png", "ThaneBackFace_atlas0_tr-9fd34c5cff.png",
        "ThaneBack_atlas0-fde9fec70f.png", "ThaneBack_atlas0_en-09e6552ab6.png",
        "ThaneBack_atlas0_tr-f66b42dca0.png", "ThaneRecall-46db53c377.fui",
        "ThaneRecall_atlas0-43e6ce76e1.png", "ThaneRecall_atlas0_en-4d7c8acb4b.png",
        "ThaneRecall_atlas0_tr-30bcd0354c.png", "TimeGift-45eeaa5e6b.fui",
        "TimeGift_atlas0-5757bef8c4.png", "TimeGift_atlas0_en-bfbe502479.png",
        "TimeGift_atlas0_tr-3f458628cd.png", "TrailMap-316d195ea6.fui",
        "TrailMap_atlas0-2cf35005e4.png", "TreasureMap-77460bd9c8.fui",
        "TreasureMap_atlas0-db2688ed84.png", "TwilightLand-151ef6cadc.fui",
        "TwilightLand_atlas0-9817dbbe8b.png", "Waiting-de4c7cf9b8.fui",
        "Waiting_atlas0-98991c2f13.png", "Warlords-50a1fde9b3.fui",
        "Warlords_atlas0-232a65421a.png", "Warlords_atlas0_en-ed455fef4e.png",
        "Warlords_atlas0_tr-4dba28aa17.png", "Warlords_atlas_j1ui4-b3fd15d756.jpg",
        "Welfare-3e086e73a2.fui", "Welfare_atlas0-4f0573aca3.png",
        "Welfare_atlas0_1-f5deda020d.png", "Welfare_atlas0_en-a52cb55096.png",
        "Welfare_atlas0_tr-d93b21d162.png", "Welfare_atlas_i5w9i7k-af72f106a6.jpg",
        "Welfare_atlas_qd1x5-ccae7a6126.png", "Welfare_atlas_qd1x6-4c2884a1e1.png",
        "Welfare_atlas_s1u94n-b7ec637bef.jpg", "Welfare_atlas_tdr4i83-9dd651eca2.jpg",
        "Welfare_atlas_tqmj9mick-882a335722.png", "Welfare_atlas_v2102a-fb904d838b.jpg",
        "Welfare_atlas_v21030-03e982eee7.jpg", "WishRecruit-79f3d64306.fui",
        "WishRecruit_atlas0-763c475cd8.png", "WishRecruit_atlas0_en-626094fb89.png",
        "WishRecruit_atlas0_tr-0b7bd7ae35.png", "WishRecruit_atlas_uwfl1p-40c8a18ca5.jpg",
        "Wonderland-be5cdcb015.fui", "WonderlandFace-edbc622687.fui",
        "WonderlandFace_atlas0-50d36d2707.png", "Wonderland_atlas0-1f624c7d97.png",
        "Wonderland_atlas0_1-6fcc4f5fa6.png", "Wonderland_atlas0_10-862b55df0d.png",
        "Wonderland_atlas0_11-fdfae9b58e.png", "Wonderland_atlas0_12-4f56f772b8.png",
        "Wonderland_atlas0_13-f463f3062d.png", "Wonderland_atlas0_14-3b1cf40c70.png",
        "Wonderland_atlas0_15-1cba657df3.png", "Wonderland_atlas0_16-640dd2adb2.png",
        "Wonderland_atlas0_17-6b573f6c08.png", "Wonderland_atlas0_18-137225e530.png",
        "Wonderland_atlas0_19-f9b34eb363.png", "Wonderland_atlas0_2-cba639c2d2.png",
        "Wonderland_atlas0_20-04124a4a50.png", "Wonderland_atlas0_21-a5ca3bbb13.png",
        "Wonderland_atlas0_22-eee8c859e8.png", "Wonderland_atlas0_23-be193f75e0.png",
        "Wonderland_atlas0_24-7ddfff77ed.png", "Wonderland_atlas0_25-b652a4ae47.png",
        "Wonderland_atlas0_26-14c57d40d6.png", "Wonderland_atlas0_27-edb288eb78.png",
        "Wonderland_atlas0_28-b0af6c653c.png", "Wonderland_atlas0_29-791be2d381.png",
        "Wonderland_atlas0_3-c89eb84080.png", "Wonderland_atlas0_30-a34e4bf4a4.png",
        "Wonderland_atlas0_31-e54c197018.png", "Wonderland_atlas0_32-aac032c503.png",
        "Wonderland_atlas0_33-c0724fb7a1.png", "Wonderland_atlas0_34-95485d9577.png",
        "Wonderland_atlas0_35-555fcbafcb.png", "Wonderland_atlas0_36-c02900edd2.png",
        "Wonderland_atlas0_37-1c3552d6a3.png", "Wonderland_atlas0_38-2502b22c12.png",
        "Wonderland_atlas0_39-9f3d8ed5a4.png", "Wonderland_atlas0_4-0a33c1817c.png",
        "Wonderland_atlas0_5-b41f366f99.png", "Wonderland_atlas0_6-09b776ef20.png",
        "Wonderland_atlas0_7-400caf1573.png", "Wonderland_atlas0_8-715f3a0ba1.png",
        "Wonderland_atlas0_9-40b5cfd2f9.png", "WorldBoss-8f80bd1b30.fui",
        "WorldBoss_atlas0-fa068c1d48.png", "WorldMap-7966266995.fui",
        "WorldMap_atlas_ah5hmiwk-1f31ceae34.jpg", "ZzDoris-f73bee877b.fui",
        "ZzDoris_atlas0-01c203a4e3.png", "ZzDoris_atlas0_1-2f2d3cc382.png",
        "ZzDoris_atlas0_2-8f062fc551.png", "ZzFx-2cf0051b2c.fui"
    ));
    /**
     * The single live game view. It is null after a renderer crash until the player reconnects,
     * and after onDestroy, so every use outside createGame checks it first.
     */
    private WebView game;
    /**
     * Set when the connection-error dialog is shown and cleared when a new page load starts, so
     * several failing requests in one load raise only one dialog.
     */
    private boolean loadingError;

    /**
     * Runs on every creation, including recreation after a configuration change or a process
     * restore; in those cases saved holds the bundle written by onSaveInstanceState.
     */
    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle saved) {
        super.onCreate(saved);
        // The window flag hides the status bar, and the next call also hides the navigation bar in
        // sticky immersive mode. hideSystemUi applies the same flag set again each time a page
        // finishes loading.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // Turns off remote inspection of this app's WebViews. The setting is process-wide, so it
        // also covers the views that createGame builds later.
        WebView.setWebContentsDebuggingEnabled(false);
        // The view is built before the update check starts, so any dialog the check posts later
        // lands on an activity whose content is already set. saved is the restore bundle, or null
        // on a fresh launch.
        createGame(saved);
        checkForUpdate();
    }

    /**
     * Fetches a small JSON manifest on a separate thread. If the manifest names a newer
     * versionCode and an acceptable download address, it posts a dialog to the UI thread whose
     * positive button hands that address to openExternal. Every failure, whether a network error,
     * bad JSON or a missing package entry, is caught and ends the check silently with no dialog.
     */
    private void checkForUpdate() {
        // The named thread is not tied to the activity lifecycle and may finish after the activity
        // is gone, which is why the UI-thread block checks the activity state before showing
        // anything.
        new Thread(new Runnable() {
            @Override public void run() {
                HttpsURLConnection connection = null;
                try {
                    URL address = new URL("https://game.example/wartune-gold-imperial/android-update.json");
                    connection = (HttpsURLConnection) address.openConnection();
                    // Five-second connect and read limits stop the background thread from waiting
                    // indefinitely on a stalled server. Disabling caches asks for a fresh manifest
                    // on each launch.
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.setUseCaches(false);
                    // Any status other than 200 ends the check at once; the outer finally block
                    // still disconnects.
                    if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) return;

                    InputStream input = connection.getInputStream();
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    try {
                        byte[] buffer = new byte[2048];
                        int read;
                        // Reads in 2048-byte chunks and tests the size before each write. After
                        // eight full chunks the buffer holds 16384 bytes; a ninth read of even one
                        // byte makes the sum exceed 16384, so the method returns with nothing
                        // parsed. A manifest of exactly 16384 bytes is still accepted.
                        while ((read = input.read(buffer)) != -1) {
                            // Give up on manifests larger than 16 KiB.
                            if (output.size() + read > 16 * 1024) return;
                            output.write(buffer, 0, read);
                        }
                    } finally {
                        // Closes the stream even when the size limit returns early; the connection
                        // itself is released in the outer finally.
                        input.close();
                    }

                    // Decodes the collected bytes as UTF-8. Malformed JSON throws here and is
                    // swallowed by the catch below, so no dialog appears.
                    JSONObject update = new JSONObject(output.toString("UTF-8"));
                    // Reads the installed version from the package manager. Example: installed 19
                    // and manifest versionCode 20 continues to the address checks. A manifest
                    // without versionCode yields 0, which is never above a non-negative installed
                    // code, so it never prompts.
                    int installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    if (update.optInt("versionCode", 0) <= installed) return;

                    // A missing url field becomes an empty string. Its parsed form has no scheme,
                    // so the internal test below rejects it.
                    final Uri download = Uri.parse(update.optString("url", ""));
                    // The download must use HTTPS on the game host, have exactly the expected APK
                    // path, and carry either no explicit port (-1) or 443. Example: the same path
                    // on port 8443, or over http, is dropped, and so is any other file name on the
                    // right host.
                    if (!internal(download)
                            || !"/wartune-gold-imperial/Hisarin-Dogusu.apk".equals(download.getPath())
                            || (download.getPort() != -1 && download.getPort() != 443)) return;

                    // UI work must run on the main thread. By the time the response arrives the
                    // activity may be closing, so the posted block checks isFinishing and
                    // isDestroyed before building a dialog on it.
                    runOnUiThread(new Runnable() {
                        @Override public void run() {
                            if (isFinishing() || isDestroyed()) return;
                            // The negative button has a null listener, so it only dismisses the
                            // dialog. The positive button passes the already checked address to
                            // openExternal, which opens it in another app rather than in the game
                            // view.
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("Güncelleme var")
                                    .setMessage("Hisar'ın yeni sürümü hazır. İndirip mevcut uygulamanın üzerine kurabilirsin.")
                                    .setPositiveButton("Güncellemeyi indir", new DialogInterface.OnClickListener() {
                                        @Override public void onClick(DialogInterface d, int w) {
                                            openExternal(download);
                                        }
                                    })
                                    .setNegativeButton("Daha sonra", null).show();
                        }
                    });
                } catch (Exception e) {
                } finally {
                    // Runs on every exit path, including the early returns above, and releases the
                    // HTTPS connection.
                    if (connection != null) connection.disconnect();
                }
            }
        }, "HisarUpdateCheck").start();
    }

    @SuppressWarnings("deprecation")
    private void createGame(Bundle saved) {
        if (game != null) {
            // Detaches before destroying, in the same order as onDestroy, so the old view is never
            // destroyed while still attached to the window.
            if (game.getParent() instanceof ViewGroup) ((ViewGroup) game.getParent()).removeView(game);
            game.destroy(); game = null;
        }
        game = new WebView(this);
        game.setBackgroundColor(Color.BLACK);
        // setContentView replaces whatever was shown before, including the slot left empty by a
        // crashed view.
        setContentView(game);

        WebSettings settings = game.getSettings();
        // JavaScript and DOM storage are turned on for the game's scripts. File and content access
        // stay off, so pages cannot reach local files or content providers through this view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Multiple-window support must be on for onCreateWindow below to be called at all; without
        // it, popups would never reach the routing logic there.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport with overview mode lays the page out at its declared viewport width and
        // scales it to fit the screen. Zoom controls are off, so pinch gestures do not rescale the
        // game.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // All cookies are accepted, including third-party ones for this view, so the session is
        // kept; onPause flushes them to storage.
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(game, true);

        // Wipe the WebView cache once after each new APK build.
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // A missing key reads as 0, so a first install always counts as fresh. The same flag later
        // decides whether the start address gets a cache-busting parameter.
        boolean fresh = prefs.getInt("cleared_build", 0) < APK_BUILD;
        if (fresh) {
            // Passing true also removes disk cache files, not only memory. History is cleared too,
            // so Back cannot return to pages from before the wipe.
            game.clearCache(true);
            game.clearHistory();
            // apply writes to disk asynchronously, but the in-memory value changes at once. A
            // second createGame in the same process therefore sees the new build number and skips
            // the wipe.
            prefs.edit().putInt("cleared_build", APK_BUILD).apply();
        }

        // The app never saves WebView downloads itself. ExternalDownloadListener passes each
        // download URL to openExternal, which ignores any scheme other than http, https and
        // mailto.
        game.setDownloadListener(new ExternalDownloadListener(this));
        game.setWebViewClient(new GameClient());
        game.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int progress) {
                // Reapplies immersive mode once a load reports completion. Progress can report 100
                // more than once; each call simply sets the same flags again.
                if (progress >= 100) hideSystemUi();
            }

            // Popups opened without a user gesture are refused by returning false. For gesture
            // popups, a temporary WebView is handed back through the transport message and WebView
            // loads the popup's address in it. That first navigation is intercepted and routed
            // through openAddress, which sends game-host addresses to the main view and others to
            // an outside app. The temporary view is then destroyed.
            @Override public boolean onCreateWindow(WebView view, boolean dialog, boolean gesture, Message result) {
                if (!gesture) return false;
                // Throwaway view that only captures the popup's target address.
                WebView temporary = new WebView(MainActivity.this);
                temporary.setWebViewClient(new WebViewClient() {
                    @Override public boolean shouldOverrideUrlLoading(WebView w, WebResourceRequest r) {
                        // Returning true stops the temporary view from loading anything. It is
                        // destroyed right after the address is routed, so it never shows content.
                        openAddress(r.getUrl()); w.destroy(); return true;
                    }
                    // Variant for older platform versions that receives a string address; it
                    // routes the same way as the method above.
                    @SuppressWarnings("deprecation")
                    @Override public boolean shouldOverrideUrlLoading(WebView w, String url) {
                        openAddress(Uri.parse(url)); w.destroy(); return true;
                    }
                });
                ((WebView.WebViewTransport) result.obj).setWebView(temporary);
                result.sendToTarget();
                return true;
            }
        });

        // restoreState returns null when the bundle holds no usable state, so a fresh launch and a
        // failed restore both load the start address. After a cache wipe, "&_bust=" plus the
        // current millisecond count is appended, e.g. HOME + "&_bust=" + 1234. The result is an
        // address that differs from any earlier request for this page.
        if (saved == null || game.restoreState(saved) == null) {
            String address = fresh ? HOME + "&_bust=" + System.currentTimeMillis() : HOME;
            game.loadUrl(address);
        }
    }

    /**
     * Uses the same flag set as onCreate, so the bars are hidden again after each completed page
     * load. The flags are deprecated APIs, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    private void hideSystemUi() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * True only for an HTTPS address whose host equals the game host, ignoring case. Subdomains,
     * plain http, and a null scheme or host all give false, because equalsIgnoreCase(null) returns
     * false. The port is not checked here; callers that care about it test it themselves.
     */
    private boolean internal(Uri address) {
        return "https".equalsIgnoreCase(address.getScheme())
                && "game.example".equalsIgnoreCase(address.getHost());
    }

    /**
     * Game-host addresses load in the main view and everything else goes to openExternal. Callers
     * are the popup capture in onCreateWindow and both GameClient navigation hooks.
     */
    final void openAddress(Uri address) {
        if (internal(address)) {
            game.loadUrl(address.toString());
        } else {
            openExternal(address);
        }
    }

    /**
     * Hands an address to another app through ACTION_VIEW, but only for the http, https and mailto
     * schemes; any other scheme, including a null one, returns silently. If no installed app can
     * handle the address, the ActivityNotFoundException is swallowed so the game keeps running.
     * Used for the update download, outside links, popups and WebView downloads.
     */
    final void openExternal(Uri address) {
        if (!"https".equalsIgnoreCase(address.getScheme())
                && !"http".equalsIgnoreCase(address.getScheme())
                && !"mailto".equalsIgnoreCase(address.getScheme())) return;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, address));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    // Serves startup scripts, configs and UI atlases bundled in the APK instead of downloading them.
    private WebResourceResponse packagedResource(WebResourceRequest request) {
        // Declines anything that is not a GET, is a main-frame document, or is off the game host.
        // Returning null lets WebView fetch the request from the network as usual.
        Uri address = request.getUrl();
        String method = request.getMethod();
        if (!"GET".equals(method) || request.isForMainFrame() || !internal(address)) return null;
        // Also declines explicit ports other than 443 and any query or fragment, because the sets
        // below hold bare paths. A request such as /libs/md5-94fad89030.js?x=1 therefore goes to
        // the network.
        if ((address.getPort() != -1 && address.getPort() != 443)
                || address.getEncodedQuery() != null
                || address.getEncodedFragment() != null) return null;

        // The encoded path is compared as-is, so a percent-encoded character in a request never
        // matches the plain names stored in the sets.
        String path = address.getEncodedPath();
        if (path == null) return null;

        // Startup files map to assets under "startup" plus the full path; for example,
        // /libs/md5-94fad89030.js opens startup/libs/md5-94fad89030.js. The content type follows
        // the suffix. .zip is application/zip with no text encoding, and .js is
        // application/javascript. Everything else, in practice the .json configs, is
        // application/json. Both text types are sent as UTF-8.
        if (PACKAGED_STARTUP.contains(path)) {
            try {
                Map<String, String> headers = new HashMap<>();
                // The long-lived immutable Cache-Control header is attached to the synthetic
                // response, and WebView receives the asset stream as the response body.
                headers.put("Cache-Control", "public, max-age=31536000, immutable");
                String contentType = path.endsWith(".zip") ? "application/zip"
                        : path.endsWith(".js") ? "application/javascript" : "application/json";
                String encoding = path.endsWith(".zip") ? null : "UTF-8";
                return new WebResourceResponse(contentType, encoding, 200, "OK", headers,
                        getAssets().open("startup" + path));
            } catch (IOException ignored) {
                return null;
            }
        }

        // UI requests must sit directly under this prefix, and the remainder is looked up by name.
        // For example, /res/release/UI/Login-f8bc56e710.fui gives Login-f8bc56e710.fui, opened
        // from packaged-ui/. A deeper path keeps its slash in the name and so never matches.
        String uiPrefix = "/res/release/UI/";
        if (!path.startsWith(uiPrefix)) return null;
        String name = path.substring(uiPrefix.length());
        if (!PACKAGED_UI.contains(name)) return null;
        try {
            InputStream input = getAssets().open("packaged-ui/" + name);
            Map<String, String> headers = new HashMap<>();
            headers.put("Cache-Control", "public, max-age=31536000, immutable");
            headers.put("X-Hisar-Asset", "apk-1.2");
            // Only .png gets an image type; .fui and .jpg entries go out as
            // application/octet-stream with no text encoding. The X-Hisar-Asset header is set only
            // on these packaged UI responses, not on the startup ones.
            String contentType = name.endsWith(".png") ? "image/png" : "application/octet-stream";
            return new WebResourceResponse(contentType, null, 200, "OK", headers, input);
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Shows at most one error dialog per page load: loadingError is set here and cleared only in
     * onPageStarted. Nothing is shown while the activity is closing. Retry loads the start address
     * again without a cache-busting parameter, and Close finishes the activity through
     * FinishClickListener.
     */
    private void showConnectionError() {
        if (loadingError || isFinishing() || isDestroyed()) return;
        loadingError = true;
        new AlertDialog.Builder(this)
                .setTitle("Bağlantı kurulamadı")
                .setMessage("İnternet bağlantını kontrol et. Sunucu bakımda olabilir; biraz sonra tekrar dene.")
                .setPositiveButton("Tekrar dene", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int w) {
                        // The game view may have been cleared by a renderer crash while this
                        // dialog was open, hence the null check.
                        if (game != null) game.loadUrl(HOME);
                    }
                })
                .setNegativeButton("Kapat", new FinishClickListener(this)).show();
    }

    /**
     * Pauses the view before the activity. Flushing writes in-memory cookies to storage, so the
     * session survives if the process is killed while in the background.
     */
    @Override protected void onPause() {
        if (game != null) game.onPause();
        CookieManager.getInstance().flush();
        super.onPause();
    }

    /**
     * The activity resumes first and the view second, the reverse of the order in onPause.
     */
    @Override protected void onResume() {
        super.onResume();
        if (game != null) game.onResume();
    }

    /**
     * Stores the view's state in the bundle so that createGame can hand it to restoreState after
     * recreation.
     */
    @Override protected void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        if (game != null) game.saveState(state);
    }

    /**
     * Back steps through the view's own history first. Only when no history is left does it ask
     * for confirmation before finishing; the negative button has no listener and just closes the
     * dialog.
     */
    @Override public void onBackPressed() {
        if (game != null && game.canGoBack()) {
            game.goBack();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("Oyundan çıkmak istiyor musun?")
                    .setPositiveButton("Çık", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface d, int w) { finish(); }
                    }).setNegativeButton("Vazgeç", null).show();
        }
    }

    /**
     * Detaches the view from its parent, destroys it and clears the field, so later callbacks that
     * check game for null skip it.
     */
    @Override protected void onDestroy() {
        if (game != null) {
            if (game.getParent() instanceof ViewGroup) ((ViewGroup) game.getParent()).removeView(game);
            game.destroy(); game = null;
        }
        super.onDestroy();
    }

    /**
     * Installed on every game view by createGame. It ties request interception, link routing and
     * error handling to the activity's state.
     */
    private class GameClient extends WebViewClient {
        /**
         * WebView calls this for every resource request on a background thread, not the UI thread.
         * packagedResource only reads constants and assets and touches no view state. Returning
         * null means the request loads normally.
         */
        @Override public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return packagedResource(request);
        }

        @Override public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Sub-frame navigations are never intercepted, so iframes may load any address.
            // Main-frame loads on the game host stay in the view. Any other main-frame address
            // goes to openAddress, which, since the address is not internal, hands it to
            // openExternal; returning true cancels the load in the view.
            if (!request.isForMainFrame()) return false;
            Uri address = request.getUrl();
            if (internal(address)) return false;
            openAddress(address);
            return true;
        }

        /**
         * Variant for older platform versions; it has no frame information, so it applies the same
         * rule to every navigation it receives.
         */
        @SuppressWarnings("deprecation")
        @Override public boolean shouldOverrideUrlLoading(WebView view, String address) {
            Uri uri = Uri.parse(address);
            if (internal(uri)) return false;
            openAddress(uri);
            return true;
        }

        /**
         * Called when the renderer process crashes or is killed. The crashed view can no longer be
         * used, so it is detached and destroyed, and the field is cleared if it was the current
         * game view. Returning true tells WebView the app handled the loss, which keeps the app
         * process alive. The non-cancelable dialog forces a choice between rebuilding through
         * createGame(null), which loads the start address, and finishing.
         */
        @Override public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            view.destroy();
            if (view == game) game = null;
            if (!isFinishing() && !isDestroyed()) {
                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("Oyun görünümü kapandı")
                        .setMessage("Android oyun görünümünü kapattı. Yeniden bağlanabilirsin.")
                        .setPositiveButton("Yeniden bağlan", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface d, int w) { createGame(null); }
                        })
                        .setNegativeButton("Çık", new DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface d, int w) { finish(); }
                        }).setCancelable(false).show();
            }
            return true;
        }

        @Override public void onReceivedHttpError(WebView view, WebResourceRequest request,
                WebResourceResponse response) {
            // Only main-frame responses with status 500 or higher raise the error dialog; 4xx
            // pages and failed sub-resources are left to the page.
            if (request.isForMainFrame() && response.getStatusCode() >= 500) showConnectionError();
        }

        /**
         * A new load re-arms the error dialog, so a failure in this load is reported even if an
         * earlier one already was.
         */
        @Override public void onPageStarted(WebView view, String address, Bitmap icon) {
            loadingError = false;
        }

        /**
         * Network-level failures of the main document, such as no connection or a lookup error,
         * show the same single dialog.
         */
        @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) showConnectionError();
        }
    }
}
