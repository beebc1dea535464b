package com.cydanex.small;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.data.securite.data.R;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

/**
 * Settings screen whose only action is the back icon, which closes it.
 */
public class Setting extends Activity {
	
	private LinearLayout backgroundLayout;
	private ImageView    backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		
		// Initiate View Content
		this.initViews();
	}

	private void initViews() {
		// Make the background semi-transparent
		this.backgroundLayout = this.findViewById(R.id.linearLayout1);
		// setAlpha takes 0 to 255, so 100 leaves the background about 39% opaque (100/255).
		this.backgroundLayout.getBackground().setAlpha(100);
		this.backButton       = this.findViewById(R.id.set_back);
		this.backButton.setOnClickListener(this.backListener);
	}
	
	/**
	 * Field initializers run during construction, so this listener already exists when initViews
	 * attaches it in onCreate.
	 */
	View.OnClickListener backListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Setting.this.finish();
		}
		
	};

	public static class CollectionUtils {
		/**
		 * 根据索引，快速排序list
		 * 
		 * @param list
		 *            需排序的列表
		 * @param comparator
		 *            比较方法
		 * @param left
		 *            待排序段开头索引（包括）
		 * @param right
		 *            待排序段结尾索引（包括）
		 * @param asc
		 *            升序（true -- 升序，false -- 降序）
		 */
		public static <T> void sort(List<T> list, Comparator<? super T> comparator, int left, int right, boolean asc) {
			// Iterative quicksort: each pending segment is pushed as a pair, left then right, and
			// popped in reverse order, so pushes and pops must keep that order. A range shorter
			// than two elements, such as a whole empty list, is left as it is. Example, ascending
			// [3,1,2]: pivot 3 ends at index 2 giving [2,1,3], then segment 0..1 becomes [1,2,3].
			Stack<Integer> stack = new Stack<Integer>();
			if (left < right) {
				stack.push(left);	// 1.入栈，将子串的左右两个边界入栈。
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
				// The pivot is the segment's first element; its slot is the first hole, filled
				// from the right.
				if (asc) {
					while (leftTmp < rightTmp) {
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
				// The pivot drops into the last hole. Only segments of at least two elements are
				// queued, since single elements are already in place.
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
		 * @param list
		 *            需排序的列表
		 * @param comparator
		 *            比较方法
		 * @param left
		 *            待排序段开头索引（包括）
		 * @param right
		 *            待排序段结尾索引（包括）
		 */
		public static <T> void sort(List<T> list, Comparator<? super T> comparator, int left, int right) {
			sort(list, comparator, left, right, true);
		}

		public static <T> void sort(List<T> list, Comparator<? super T> comparator, boolean asc) {
			sort(list, comparator, 0, list.size() - 1, asc);
		}

		public static <T> void sort(List<T> list, Comparator<? super T> comparator) {
			sort(list, comparator, 0, list.size() - 1, true);
		}

		/**
		 * 快速用指定字符串join集合里的元素
		 * 
		 * @param col
		 *            目标集合
		 * @param prefix
		 *            前缀
		 * @param separator
		 *            间隔符
		 * @param postfix
		 *            后缀
		 * @return
		 */
		public static String join(Collection<?> col, String prefix, String separator, String postfix) {
			// The separator goes between elements only, never before the first; every element must
			// be non-null.
			StringBuffer sb = new StringBuffer(prefix != null ? prefix : "");
			boolean isNeedSp = false;
			for (Object o : col) {
				if (isNeedSp) {
					sb.append(separator);
				} else {
					isNeedSp = true;
				}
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
		 * @param col
		 *            集合
		 * @param indexs
		 *            需要移除的索引，仅处理小于列表当前大小的索引
		 * @return 每次移除的元素数组
		 */
		public static Object[] removeAt(List<?> col, int... indexs) {
			// Returns null when the collection or the value list is null or empty.
			Object[] objs = null;
			if (col != null && !col.isEmpty() && (indexs != null && indexs.length > 0)) {
				objs = new Object[indexs.length];
				int idx = 0;
				for (int i : indexs) { // 没有进行参数合法性检查
					if (i < col.size()) {
						// List.remove(int) removes the element at that position, and each slot
						// holds the removed element. The size shrinks after each removal, and
						// skipped values leave null slots at the end.
						objs[idx++] = col.remove(i);
					}
				}
			}
			return objs;
		}
	}

}
