package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.brarovia.newyunketang.utils.UserManager2;
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2;
import com.brarovia.newyunketang.bridge.JsBridge;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.manage.activity.DistributeSaleActivity;
import com.brarovia.newyunketang.view.home.activity.PayActivity2;
import com.brarovia.newyunketang.widget.dialog.MessageDetailDialog;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.TipsDialog;

import backend.BackendServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The Me tab's content screens: messages, coupons, orders, collected lessons, study records, VIP, distribution. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeContentTest {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void logout() {
        UserManager2.getInstance().logout();
    }

    /** Logs in from the launcher as the member of 会员学堂 and taps the Me tab. */
    private static Activity meTab() throws Exception {
        Activity main = AppRun.login("会员学堂", "member", "123456");
        // The main tab bar sits below the pager (the pages have tab bars of their own).
        ViewPager pager = main.findViewById(R.id.view_pager);
        ViewGroup bar = (ViewGroup) pager.getParent();
        TabLayout tabs = (TabLayout) bar.getChildAt(bar.indexOfChild(pager) + 1);
        tabs.getTabAt(tabs.getTabCount() - 1).view.performClick();
        AppRun.idle();
        assertEquals(tabs.getTabCount() - 1, pager.getCurrentItem());
        return main;
    }

    /** Taps an entry of the Me tab (ids such as vip recur on the other tabs' rows). */
    private static void tap(Activity main, int entry) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof SetCenterFragment2) f.getView().findViewById(entry).performClick();
        AppRun.idle();
    }

    private static Activity open(Activity main, int entry) throws Exception {
        tap(main, entry);
        return AppRun.next(main);
    }

    private static void shot(Activity a, String name) throws Exception {
        AppRun.idle();
        AppRun.screenshot(a, new File("target/me/" + name + ".png"));
        System.out.println(name + ": " + AppRun.visibleTexts(a));
    }

    /** The lists of a screen, in the order of its pages. */
    private static List<RecyclerView> lists(Activity a) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(a.getWindow().getDecorView(), lists);
        return lists;
    }

    private static void collect(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) lists.add((RecyclerView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), lists);
    }

    /** The texts a user sees on a screen at the next frame. */
    private static List<String> screen(Activity a) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return AppRun.visibleTexts(a);
    }

    /** The texts of a list's rows as laid out at the next frame. */
    private static String texts(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> t = new ArrayList<>();
            collectTexts(list.getChildAt(i), t);
            texts.append(t).append('\n');
        }
        return texts.toString();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }

    /** P8: the school's messages load page after page; a tap shows the message's detail. */
    @Test
    public void messagesLoadPastFirstPageAndOpenDetail() throws Exception {
        Activity messages = open(meTab(), R.id.go_message);
        RecyclerView school = lists(messages).get(0);
        // The screen asks for one message a page: the third comes only if load-more goes on.
        AppRun.waitUntil(() -> school.getAdapter().getItemCount() >= 3 && texts(school).contains("会员福利"));
        shot(messages, "messages");
        school.getChildAt(1).performClick();
        AppRun.idle();
        MessageDetailDialog dialog = (MessageDetailDialog) ((FragmentActivity) messages).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("messageDetailDialog");
        assertEquals("作业通知", ((TextView) dialog.getView().findViewById(R.id.message_title)).getText().toString());
    }

    /** P9: coupons by status; an unknown code is refused, a good one adds its coupon; using one leaves for the lessons. */
    @Test
    public void couponsRedeemAndUse() throws Exception {
        Activity main = meTab();
        Activity coupons = open(main, R.id.coupon);
        List<RecyclerView> pages = lists(coupons);
        RecyclerView usable = pages.get(0);
        AppRun.waitUntil(() -> texts(usable).contains("会员立减券"));
        AppRun.waitUntil(() -> texts(pages.get(1)).contains("满二百减三十"));

        AppRun.type(coupons, R.id.coupon_code, "NOPE");
        AppRun.click(coupons, R.id.change_coupon);
        TextView error = coupons.findViewById(R.id.error_tips);
        AppRun.waitUntil(() -> error.isShown() && error.getText().toString().equals("兑换码无效或已被使用"));

        AppRun.type(coupons, R.id.coupon_code, "MEMBER1375");
        AppRun.click(coupons, R.id.change_coupon);
        AppRun.waitUntil(() -> texts(usable).contains("会员兑换券"));
        shot(coupons, "coupons");

        usable.getChildAt(0).findViewById(R.id.action_click).performClick();
        AppRun.idle();
        assertTrue(coupons.isFinishing());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    /** The cashier web page's bridge, as the page sees it. */
    private static PayActivity2.PayJsBridge cashier(Activity pay) {
        return (PayActivity2.PayJsBridge) shadowOf((WebView) pay.findViewById(R.id.web_view)).getJavascriptInterface("Android");
    }

    /** The user goes back from a screen; the host hands its result to the screen that opened it. */
    private static void back(Activity child, Activity opener) {
        child.onBackPressed();
        AppRun.idle();
        shadowOf(opener).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    private static <T extends DialogFragment> T dialog(Activity a, String tag) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag(tag);
            if (d != null) return (T) d;
        }
        return (T) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** P10: orders by status; an order left unpaid stays pending, a paid one leaves the list; cancel; buy again. */
    @Test
    public void ordersPayCancelAndBuyAgain() throws Exception {
        Activity orders = open(meTab(), R.id.order_manager);
        RecyclerView pending = lists(orders).get(0);
        RecyclerView closed = lists(orders).get(2);
        AppRun.waitUntil(() -> texts(pending).contains("会计实务") && texts(pending).contains("初级会计班"));
        shot(orders, "orders");

        pending.getChildAt(1).findViewById(R.id.pay_order).performClick();
        Activity pay = AppRun.next(orders);
        assertTrue(cashier(pay).getPayOrderInfo().contains("2026120200006"));
        back(pay, orders);

        pending.getChildAt(0).findViewById(R.id.pay_order).performClick();
        pay = AppRun.next(orders);
        backend.markPaid(5);
        cashier(pay).refreshData(true);
        back(pay, orders);
        AppRun.waitUntil(() -> !texts(pending).contains("会计实务"));
        assertTrue(texts(pending).contains("初级会计班"));

        pending.getChildAt(0).findViewById(R.id.cancel_order).performClick();
        AppRun.idle();
        MultiChoiceDialog confirm = dialog(orders, "cancelOrderDialog");
        confirm.getView().findViewById(R.id.ok).performClick();
        AppRun.waitUntil(() -> !texts(pending).contains("初级会计班") && texts(closed).contains("初级会计班"));

        AppRun.waitUntil(() -> texts(closed).contains("税务直播课"));
        for (int i = 0; i < closed.getChildCount(); i++)
            if (texts(closed).split("\n")[i].contains("税务直播课")) closed.getChildAt(i).findViewById(R.id.pay_order).performClick();
        pay = AppRun.next(orders);
        assertTrue(cashier(pay).getPayOrderInfo().contains("402"));
        backend.placeOrder(5, 402);
        // The lists' own requests from before have landed, as a user sees them settle.
        backend.awaitQuiet(300);
        AppRun.idle();
        back(pay, orders);
        AppRun.waitUntil(() -> texts(pending).contains("税务直播课"));
    }

    /** P11: collected lessons by type; a recorded one opens its detail; a long press uncollects it. */
    @Test
    public void collectedLessonOpensAndUncollects() throws Exception {
        Activity collect = open(meTab(), R.id.collect);
        RecyclerView recorded = lists(collect).get(0);
        AppRun.waitUntil(() -> texts(recorded).contains("财务报表") && texts(lists(collect).get(1)).contains("税务直播课")
                && texts(lists(collect).get(2)).contains("初级会计班") && texts(lists(collect).get(2)).contains("2 lessons"));
        shot(collect, "collect");

        recorded.getChildAt(0).performClick();
        Activity detail = AppRun.next(collect);
        assertEquals(LessonDetailActivity.class, detail.getClass());
        shot(detail, "detail");
        AppRun.waitUntil(() -> screen(detail).contains("财务报表"));
        detail.finish();

        recorded.getChildAt(0).performLongClick();
        AppRun.idle();
        MultiChoiceDialog confirm = dialog(collect, "cancelCollectDialog");
        confirm.getView().findViewById(R.id.ok).performClick();
        AppRun.waitUntil(() -> !texts(recorded).contains("财务报表"));
    }

    /** P12: the study history by type; a recorded lesson opens its detail. */
    @Test
    public void studyRecordOpensLesson() throws Exception {
        Activity records = open(meTab(), R.id.alredy_study);
        RecyclerView recorded = lists(records).get(0);
        AppRun.waitUntil(() -> texts(recorded).contains("财务报表"));
        shot(records, "study");

        recorded.getChildAt(0).performClick();
        Activity detail = AppRun.next(records);
        shot(detail, "study-detail");
        AppRun.waitUntil(() -> screen(detail).contains("财务报表"));
    }

    /** P13: buying a plan through the cashier makes the member VIP; the VIP screen shows the state, its lessons and explanation. */
    @Test
    public void vipBuyPlanThenDetail() throws Exception {
        Activity main = meTab();
        TextView level = main.findViewById(R.id.vip_level);
        assertEquals(main.getString(R.string.vip_open_tips), level.getText().toString());

        Activity plans = open(main, R.id.open_vip);
        RecyclerView list = lists(plans).get(0);
        AppRun.idle();
        assertTrue(texts(list).contains("月卡会员") && texts(list).contains("年卡会员"));
        list.getChildAt(0).performClick();
        AppRun.click(plans, R.id.go_pay);
        Activity pay = AppRun.next(plans);
        assertTrue(cashier(pay).getPayOrderInfo().contains("9101"));
        // The cashier page pays the member's open order for the plan.
        backend.markPaid(8);
        cashier(pay).refreshData(true);
        back(pay, plans);
        assertTrue(plans.isFinishing());
        shadowOf(main).receiveResult(plans.getIntent(), shadowOf(plans).getResultCode(), null);
        AppRun.waitUntil(() -> level.getText().toString().equals("月卡会员"));
        assertTrue(main.findViewById(R.id.go_vip).isShown());

        Activity detail = open(main, R.id.vip);
        AppRun.waitUntil(() -> texts(lists(detail).get(0)).contains("税务直播课")
                && texts(lists(detail).get(1)).contains("会计实务") && texts(lists(detail).get(2)).contains("初级会计班")
                && detail.findViewById(R.id.vip_container).isShown());
        // The explanation loads apart from the lists; until it lands a tap only toasts "retry", so tap again as a user would.
        AppRun.waitUntil(() -> {
            if (dialog(detail, "tipsDialog") != null) return true;
            detail.findViewById(R.id.vip_description).performClick();
            return false;
        });
        TipsDialog tips = dialog(detail, "tipsDialog");
        assertTrue(((TextView) tips.getView().findViewById(R.id.tips_msg)).getText().toString().startsWith("会员期内"));
        shot(detail, "vip");
    }

    /** P14: the distribution page opens only where the backend says the school has it; the page gets the user, other sites open outside. VIP likewise. */
    @Test
    public void distributionAndVipOpenOnlyWhereSchoolHasThem() throws Exception {
        Activity page = open(meTab(), R.id.distribute_sale);
        assertEquals(DistributeSaleActivity.class, page.getClass());
        WebView web = page.findViewById(R.id.web_view);
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("Android");
        assertTrue(bridge.getUserInfo().contains("会员学员"));
        // The page's own links stay in it; a link to another site opens in the browser, away from the bridge.
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(web, "https://live.example/h5inapp/#/order"));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://other.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());

        UserManager2.getInstance().logout();
        Activity main = AppRun.login("定制学堂", "tenant", "123456");
        tap(main, R.id.distribute_sale);
        AppRun.waitUntil(() -> "该网校未开通分销".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
        tap(main, R.id.vip);
        AppRun.waitUntil(() -> "该网校未开放VIP功能,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
