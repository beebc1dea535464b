/*
 * Runs a start screen that can open Monitor, writes first-run values to the "small_setting"
 * preferences, and asks AdManager for an interstitial and a banner. A back press shows either
 * RateUsDialog or AdFragment, depending on ExitPolicy. Dismissing the dialog or closing the ad
 * starts a countdown that shows the native ad area, then sends the task to the back and finishes.
 * The countdownStarted flag is shared by onResume and both back-press paths, so once the countdown
 * begins, later back presses do nothing. CollectionUtils is a standalone set of static list
 * helpers that nothing else here uses.
 */
package com.cydanex.small;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.data.securite.data.R;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

import unnamed.AdFragment;
import unnamed.AdManager;
import unnamed.ExitPolicy;
import unnamed.RateUsDialog;

public class StartActivity extends AppCompatActivity {
    private RelativeLayout nativeLayout;
    private RelativeLayout bannerLayout;
    private TextView    countdownText;
    private TextView    startButton;

    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private CountDownTimer countdownTimer;
    private AdFragment adFragment;
    private RateUsDialog exitDialog;

    SharedPreferences prefs = null;

    /**
     * Set to true only in startCountdown and never reset, so it stays true for the life of this
     * activity instance.
     */
    private boolean countdownStarted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_layout);

        nativeLayout    = findViewById(R.id.rel_native);
        bannerLayout    = findViewById(R.id.rel_banner);
        countdownText   = findViewById(R.id.txt_time_count);

        prefs           = getSharedPreferences("small_setting", Context.MODE_PRIVATE);

        startButton = findViewById(R.id.imgStart);
        // Each press opens Monitor on top and leaves this activity in place.
        startButton.setOnClickListener(v -> openMonitor(v));
        
        // The default is true, so a missing "first" key counts as a first run and the values are
        // written once.
        if (prefs.getBoolean("first", true)) {
            recordFirstRun();
        }
        this.loadAds();
    }

    private void openMonitor(View v) {
        final Intent intent = new Intent(this, Monitor.class);
        startActivity(intent);
    }

    private void recordFirstRun() {
        Time timeNow = new Time();
        timeNow.setToNow();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first", false);
        editor.putInt("year", timeNow.year);
        // Time.month counts from zero, so January is stored under "mouth" as 1.
        editor.putInt("mouth", timeNow.month+1);
        editor.putInt("day", timeNow.monthDay);
        editor.putInt("overday", timeNow.monthDay);
        editor.putInt("usertraffic", 30);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Until the countdown starts, the native area and the counter stay hidden on every resume;
        // after that they remain visible.
        if (!countdownStarted) {
            nativeLayout.setVisibility(View.GONE);

            countdownText.setVisibility(View.GONE);
        }
    }

    private void loadAds() {
        AdManager.getInstance().loadInterstitial(null);
        AdManager.getInstance().loadBanner(bannerLayout);
    }

    @Override
    public void onBackPressed() {
        // Only one of the two exit paths runs per press, and each of them ends in startCountdown.
        if (ExitPolicy.shouldShowRateDialog()) {
            this.showExitDialog();
        } else {
            this.showInterstitialAd();
        }
    }

    private void showInterstitialAd() {
        // Pressing back again while the ad is up, or after the countdown has begun, adds nothing.
        if ((adFragment != null && adFragment.isShowing()) || countdownStarted) {
            return;
        }

        adFragment = AdFragment.newInstance(null);
        adFragment.setListener(new AdFragment.Listener() {
            @Override
            public void onAdClosed(View view) {
                StartActivity.this.startCountdown();
            }

            @Override
            public void onAdFailed(View view) {
                // A failure only requests a new interstitial and does not start the countdown, so
                // the next back press tries the ad again.
                AdManager.getInstance().loadInterstitial(null);
            }
        }).show(getSupportFragmentManager());
    }

    private void startCountdown() {
        this.countdownStarted = true;

        nativeLayout.setVisibility(View.VISIBLE);
        countdownText.setVisibility(View.VISIBLE);

        AdManager.getInstance().loadNative(nativeLayout);

        // The first tick comes at about 5100 ms, and 5100/1000 shows "5", then "4" and so on;
        // onFinish writes "0" because no tick reaches zero.
        countdownTimer = new CountDownTimer(5100, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countdownText.setText(millisUntilFinished/1000 + "");
            }

            @Override
            public void onFinish() {
                countdownText.setText("0");
                // The task goes to the back before finish, so the user lands outside the app and
                // not on an earlier screen.
                moveTaskToBack(true);
                finish();
            }
        };

        countdownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from calling finish on a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        super.onDestroy();
    }

    private void showExitDialog() {
        if ((exitDialog != null && exitDialog.isShowing()) || countdownStarted) {
            return;
        }
        exitDialog = RateUsDialog.newInstance(null);
        exitDialog.show(getSupportFragmentManager());
        // The countdown starts only when the dialog is dismissed, not when it is shown.
        exitDialog.setOnDismissListener(di -> onExitDismissed(di));
        ExitPolicy.setRateEnabled(false);
    }

    private void onExitDismissed(DialogInterface di) {
        this.startCountdown();
    }

    public static class CollectionUtils {
        /**
         * 根据索引，快速排序list
         *
         * @param list 需排序的列表
         * @param comparator 比较方法
         * @param left 待排序段开头索引（包括）
         * @param right 待排序段结尾索引（包括）
         * @param asc 升序（true -- 升序，false -- 降序）
         */
        public static <T> void sort(List<T> list, Comparator<? super T> comparator, int left, int right, boolean asc) {
            // Iterative quicksort: bounds go on the stack left then right and come off right then
            // left. A range shorter than two elements is left as it is. Ascending [3,1,2] gives
            // [2,1,3], then [1,2,3].
            Stack<Integer> stack = new Stack<Integer>();
            // With left >= right nothing is pushed and the loop does not run.
            if (left < right) {
                stack.push(left);   // 1.入栈，将子串的左右两个边界入栈。
                stack.push(right);
            }
            int leftTmp, rightTmp;
            while (!stack.isEmpty()) {
                // 2.出栈，取出子串进行partition操作
                int segRight = stack.pop();
                int segLeft = stack.pop();
                rightTmp = segRight;
                leftTmp = segLeft;
                // 3.确定每个子串的基准（支点）
                T base = list.get(leftTmp);
                if (asc) {
                    while (leftTmp < rightTmp) {
                        // The pivot's slot is a hole. A smaller or equal item from the right fills
                        // it, then a larger or equal item from the left fills the new hole on the
                        // right.
                        while (comparator.compare(list.get(rightTmp), base) > 0 && leftTmp < rightTmp) {
                            rightTmp--;
                        }
                        if (leftTmp < rightTmp) {
                            list.set(leftTmp, list.get(rightTmp));
                            leftTmp++;
                        }
                        while (comparator.compare(list.get(leftTmp), base) < 0 && leftTmp < rightTmp) {
                            leftTmp++;
                        }
                        if (leftTmp < rightTmp) {
                            list.set(rightTmp, list.get(leftTmp));
                            rightTmp--;
                        }
                    }
                } else {
                    // Mirror of the ascending case. Descending [1,3,2] with pivot 1 becomes
                    // [2,3,1], then segment 0..1 becomes [3,2,1].
                    while (leftTmp < rightTmp) {
                        while (comparator.compare(list.get(rightTmp), base) < 0 && leftTmp < rightTmp) {
                            rightTmp--;
                        }
                        if (leftTmp < rightTmp) {
                            list.set(leftTmp, list.get(rightTmp));
                            leftTmp++;
                        }
                        while (comparator.compare(list.get(leftTmp), base) > 0 && leftTmp < rightTmp) {
                            leftTmp++;
                        }
                        if (leftTmp < rightTmp) {
                            list.set(rightTmp, list.get(leftTmp));
                            rightTmp--;
                        }
                    }
                }
                // leftTmp and rightTmp have met, and the pivot goes into the last hole, its final
                // position.
                list.set(leftTmp, base);
                // 将此次旋转后的各段的左右边界入栈，待分解出子串排序
                if (segLeft < leftTmp - 1) {
                    stack.push(segLeft);
                    stack.push(leftTmp - 1);
                }
                if (segRight > leftTmp + 1) {
                    stack.push(leftTmp + 1);
                    stack.push(segRight);
                }
            }
        }

        /**
         * 根据索引，快速正向排序list
         *
         * @param list 需排序的列表
         * @param comparator 比较方法
         * @param left 待排序段开头索引（包括）
         * @param right 待排序段结尾索引（包括）
         */
        public static <T> void sort(List<T> list, Comparator<? super T> comparator, int left, int right) {
            sort(list, comparator, left, right, true);
        }

        public static <T> void sort(List<T> list, Comparator<? super T> comparator, boolean asc) {
            // For an empty list right is -1, so the five-argument sort returns without touching
            // the list.
            sort(list, comparator, 0, list.size() - 1, asc);
        }

        public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
            sort(list, comparator, 0, list.size() - 1, true);
        }

        /**
         * 快速用指定字符串join集合里的元素
         *
         * @param col 目标集合
         * @param prefix 前缀
         * @param separator 间隔符
         * @param postfix 后缀
         * @return
         */
        public static String join(Collection<?> col, String prefix, String separator, String postfix) {
            // For example, [1,2] with "[", "," and "]" gives "[1,2]", and an empty collection
            // gives just prefix plus postfix.
            StringBuffer sb = new StringBuffer(prefix != null ? prefix : "");
            boolean isNeedSp = false;
            for (Object o : col) {
                if (isNeedSp) {
                    sb.append(separator);
                } else {
                    isNeedSp = true;
                }
                // A null element or a null collection throws NullPointerException here, while a
                // null separator is appended as the text "null".
                sb.append(o.toString());
            }
            return postfix != null ? sb.append(postfix).toString() : sb.toString();
        }

        public static String join(Collection<?> col, String separator) {
            return join(col, null, separator, null);
        }

        /**
         * 批量从列表中移除给定索引处的元素
         *
         * @param col 集合
         * @param indexs 需要移除的索引，仅处理小于列表当前大小的索引
         * @return 每次移除的元素数组
         */
        public static Object[] removeAt(List<?> col, int... indexs) {
            Object[] objs = null;
            // Returns null, not an empty array, when the list is null or empty or no indexes are
            // given.
            if (col != null && !col.isEmpty() && (indexs != null && indexs.length > 0)) {
                objs = new Object[indexs.length];
                int idx = 0;
                // Indexes refer to the list as it shrinks. For [a,b,c], the indexes 0,0 remove a
                // and then b.
                for (int i : indexs) { // 没有进行参数合法性检查
                    if (i < col.size()) {
                        // The element at that index is removed and goes into the slot. Values not
                        // below the current size are skipped and leave null slots at the end.
                        objs[idx++] = col.remove(i);
                    }
                }
            }
            return objs;
        }
    }
}
