/*
 * A non-cancelable dialog fragment with five star images, a close control and a submit control.
 * Tapping star n stores n as the rating and shows the first n stars as selected. Submitting a 5
 * opens the Play Store page for the app package, falling back to the web page. Any lower rating,
 * including none chosen, opens a RateDialog, and this dialog is dismissed when that one is. The
 * nested CollectionUtils holds separate static list helpers: an iterative quicksort, string
 * joining and removal by indices.
 */
package unnamed;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.data.securite.data.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

public class RateUsDialog extends BaseDialogFragment {
    private View closeView;
    private View submitView;
    /**
     * bindViews fills this list in star order, so index i holds star i + 1. Both setupListeners
     * and setRating rely on that order.
     */
    private List<ImageView> scoreImages = new ArrayList<>();
    /**
     * The last star tapped, from 1 to 5, or 0 when no star has been tapped.
     */
    private int rating = 0;
    private ImageView scoreImage1;
    private ImageView scoreImage2;
    private ImageView scoreImage3;
    private ImageView scoreImage4;
    private ImageView scoreImage5;

    /**
     * setCancelable(false) stops back presses and outside touches from dismissing the dialog. It
     * is dismissed through the close control or the RateDialog flow.
     */
    public static RateUsDialog newInstance(Bundle bundle) {
        RateUsDialog dialog = new RateUsDialog();
        dialog.setArguments(bundle);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.dialog_score, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run first, because setupListeners uses the fields and the list that it
        // fills.
        this.bindViews(view);
        this.setupListeners();
    }

    private void bindViews(View view) {
        this.closeView = view.findViewById(R.id.img_close);
        this.scoreImage1 = view.findViewById(R.id.img_score_1);
        this.scoreImage2 = view.findViewById(R.id.img_score_2);
        this.scoreImage3 = view.findViewById(R.id.img_score_3);
        this.scoreImage4 = view.findViewById(R.id.img_score_4);
        this.scoreImage5 = view.findViewById(R.id.img_score_5);
        this.submitView = view.findViewById(R.id.txt_submit);
        // The list is cleared first so a recreated view does not append a second set of five
        // images.
        this.scoreImages.clear();
        Collections.addAll(this.scoreImages, this.scoreImage1, this.scoreImage2, this.scoreImage3, this.scoreImage4, this.scoreImage5);
    }

    private void setupListeners() {
        this.submitView.setOnClickListener(v -> this.onSubmitClick(v));
        this.closeView.setOnClickListener(v -> this.onCloseClick(v));

        for (int i = 0, size = this.scoreImages.size(); i < size; ++i) {
            // A fresh final copy per iteration for the lambda to capture; for example, i = 2 gives
            // star 3.
            final int star = i + 1;
            ImageView imageView = this.scoreImages.get(i);
            imageView.setOnClickListener(v -> this.onStarClick(star, v));
        }

    }

    private void onSubmitClick(View view) {
        this.submitRating();
    }

    private void onCloseClick(View view) {
        this.dismissAllowingStateLoss();
    }

    private void onStarClick(int index, View view) {
        this.setRating(index);
    }

    private void setRating(int score) {
        this.rating = score;

        for (int i = 0; i < this.scoreImages.size(); ++i) {
            // Images before index score are selected and the rest are normal. For example, score 3
            // selects images 0, 1 and 2 and resets 3 and 4, so tapping a lower star clears the
            // higher ones.
            int res = i < score ? R.mipmap.img_score_s : R.mipmap.img_score_n;
            ImageView imageView = this.scoreImages.get(i);
            imageView.setImageResource(res);
        }

    }

    private void submitRating() {
        // Only a rating of 5 goes to the store. Ratings 1 to 4, and 0 when no star was tapped, go
        // to the RateDialog.
        if (this.rating >= 5) {
            this.openStore();
        } else {
            this.showRateDialog();
        }

    }

    private void showRateDialog() {
        RateDialog dialog = RateDialog.newInstance(null);
        dialog.show(this.getFragmentManager());
        // The listener is attached after show. When the RateDialog is dismissed, this dialog
        // closes as well.
        dialog.setOnDismissListener(dialog1 -> this.onRateDialogDismissed(dialog1));
    }

    private void onRateDialogDismissed(DialogInterface dialog) {
        this.dismissAllowingStateLoss();
    }

    private void openStore() {
        try {
            // getLaunchIntentForPackage returns null when the store app is not installed. The
            // setComponent call below then throws NullPointerException, which the catch turns into
            // the web fallback.
            Intent intent = this.getContext().getPackageManager().getLaunchIntentForPackage("com.android.vending");
            intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.setData(Uri.parse("market://details?id=" + "com.data.securite.data"));
            this.getContext().startActivity(intent);
        } catch (Exception e) {
            // Any failure in the block above, including a null context, falls through to the
            // browser intent.
            e.printStackTrace();

            try {
                // Opens the https page with whichever app handles ACTION_VIEW. If no app does,
                // startActivity throws, and that exception is only printed.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.data.securite.data"));
                this.getContext().startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    public static class CollectionUtils {

        // Iterative quicksort over [low, high]; asc selects ascending (true) or descending (false) order.
        public static <T> void quickSort(List<T> list, Comparator<? super T> comparator, int low, int high, boolean asc) {
            // Bounds are pushed as pairs, low then high, and popped in reverse order. An explicit
            // stack replaces recursion depth. A range shorter than two elements is left as it is.
            Stack<Integer> stack = new Stack<>();
            // quickSortAll passes high = -1 for an empty list and high = 0 for one element, so
            // nothing is pushed and the list is left unchanged. Otherwise low and high must be
            // valid indices of list.
            if (low < high) {
                stack.push(low);
                stack.push(high);
            }

            while (!stack.isEmpty()) {
                // high was pushed last, so it comes off the stack first.
                int segHigh = stack.pop();
                int segLow = stack.pop();
                // The first element is the pivot, and its slot becomes a hole that the scans below
                // fill.
                T pivot = list.get(segLow);
                int left;
                int right;
                if (asc) {
                    right = segHigh;
                    left = segLow;

                    // Hole-filling partition. right moves down past elements that sort after the
                    // pivot, and the first element that does not is moved into the hole at left.
                    // Then left moves up past elements that sort before the pivot, and the first
                    // that does not fills the hole at right. Elements equal to the pivot stop both
                    // scans. Trace for [3, 1, 2]: the pivot is 3, 2 moves to index 0, left runs to
                    // 2, and 3 is placed there. That gives [2, 1, 3] and pushes the range 0..1.
                    while (left < right) {
                        while (comparator.compare(list.get(right), pivot) > 0 && left < right) {
                            --right;
                        }

                        if (left < right) {
                            list.set(left, list.get(right));
                            ++left;
                        }

                        while (comparator.compare(list.get(left), pivot) < 0 && left < right) {
                            ++left;
                        }

                        if (left < right) {
                            list.set(right, list.get(left));
                            --right;
                        }
                    }
                } else {
                    // The same partition with every comparison flipped, so elements that sort
                    // after the pivot end up before it.
                    right = segHigh;
                    left = segLow;

                    while (left < right) {
                        while (comparator.compare(list.get(right), pivot) < 0 && left < right) {
                            --right;
                        }

                        if (left < right) {
                            list.set(left, list.get(right));
                            ++left;
                        }

                        while (comparator.compare(list.get(left), pivot) > 0 && left < right) {
                            ++left;
                        }

                        if (left < right) {
                            list.set(right, list.get(left));
                            --right;
                        }
                    }
                }

                // The pivot goes back into the final hole at left. Everything before it is on its
                // side of the ordering, and everything after is on the other.
                list.set(left, pivot);
                // Only sub-ranges of at least two elements are pushed. The pivot at left is
                // already in its final place and is excluded from both.
                if (segLow < left - 1) {
                    stack.push(segLow);
                    stack.push(left - 1);
                }

                if (segHigh > left + 1) {
                    stack.push(left + 1);
                    stack.push(segHigh);
                }
            }

        }

        /**
         * Always sorts ascending over the inclusive range low..high.
         */
        public static <T> void quickSortRange(List<T> list, Comparator<? super T> comparator, int low, int high) {
            quickSort(list, comparator, low, high, true);
        }

        /**
         * Sorts the whole list, indices 0 to size - 1, in the chosen direction.
         */
        public static <T> void quickSortAll(List<T> list, Comparator<? super T> comparator, boolean asc) {
            quickSort(list, comparator, 0, list.size() - 1, asc);
        }

        public static <T> void quickSortList(List<T> list, Comparator<? super T> comparator) {
            quickSort(list, comparator, 0, list.size() - 1, true);
        }

        /**
         * infix goes only between elements, and prefix and suffix, when not null, wrap the result.
         * For example, [a, b, c] with "," gives "a,b,c", and an empty collection gives "".
         */
        public static String join(Collection<?> values, String prefix, String infix, String suffix) {
            // A null prefix starts the buffer empty.
            StringBuffer sb = new StringBuffer(prefix != null ? prefix : "");
            boolean needDelimiter = false;

            for (Object value : values) {
                if (needDelimiter) {
                    // infix is appended as given, so a null infix appends the text "null".
                    sb.append(infix);
                }
                // toString is called on each element directly, so a null element throws
                // NullPointerException.
                sb.append(value.toString());
                needDelimiter = true;
            }

            return suffix != null ? sb.append(suffix).toString() : sb.toString();
        }

        /**
         * No prefix or suffix; for example, [1, 2] with ", " gives "1, 2".
         */
        public static String joinWithSeparator(Collection<?> values, String delimiter) {
            return join(values, null, delimiter, null);
        }

        /**
         * Removes one element per index, in the order given, from the list as it stands after
         * earlier removals. For example, [a, b, c, d] with indices 1, 1 removes b and then c,
         * returning [b, c]. An index not below the current size is skipped and leaves a null at
         * the end of the result, so [a, b] with 5, 0 returns [a, null]. A negative index makes
         * list.remove throw IndexOutOfBoundsException. A null or empty list, or no indices,
         * returns null.
         */
        public static Object[] removeAtIndices(List<?> list, int... indices) {
            if (list != null && !list.isEmpty() && indices != null && indices.length > 0) {
                Object[] result = new Object[indices.length];
                int i = 0;

                for (int value : indices) {
                    if (value < list.size()) {
                        result[i++] = list.remove(value);
                    }
                }

                return result;
            } else {
                return null;
            }
        }
    }
}
