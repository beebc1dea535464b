package com.cydanex.small;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;

import com.data.securite.data.R;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Stack;

/**
 * Launch router: a first run shows this layout for two seconds before opening Monitor, and later
 * launches go straight to Monitor.
 */
public class SmallQActivity extends Activity {
	
	SharedPreferences prefs = null;
	private final Handler handler = new Handler();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Same preferences file and keys as StartActivity, so whichever screen records the first
		// run suppresses the other's.
		prefs = getSharedPreferences("small_setting", Context.MODE_PRIVATE);
		// "first" defaults to true, so a missing file counts as a first run.
		if (prefs.getBoolean("first", true)) {
			// The flag is written only when this runnable fires, after the 2000 ms delay.
			handler.postDelayed(new Runnable(){

				@Override
				public void run() {
					recordFirstRun();
					Intent intent = new Intent(SmallQActivity.this, Monitor.class);
					startActivity(intent);
					// finish removes this screen, so back from Monitor does not return here.
					finish();
				}
				
			}, 2000);
		} else {
			Intent intent = new Intent(this, Monitor.class);
			startActivity(intent);
			finish();
		}		
	}
	
	@Override
	protected void onDestroy() {
		// A screen that is left or rotated within the delay opens no Monitor of its own.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	private void recordFirstRun() {
		Time timeNow = new Time();
		timeNow.setToNow();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("first", false);
		editor.putInt("year", timeNow.year);
		// Time.month is zero-based, so January is stored as 1.
		editor.putInt("mouth", timeNow.month+1);
		editor.putInt("day", timeNow.monthDay);
		// overday starts equal to the day of the month of the first run.
		editor.putInt("overday", timeNow.monthDay);
		editor.putInt("usertraffic", 30);
		// commit writes synchronously before returning, so the flag is stored before Monitor
		// starts.
		editor.commit();
	}
	
	
	public static class CollectionUtils
	{
		/**
		 * 根据索引，快速排序list
		 * 
		 * @param list 需排序的列表
		 * @param comparator 比较方法
		 * @param left 待排序段开头索引（包括）
		 * @param right 待排序段结尾索引（包括）
		 * @param asc 升序（true -- 升序，false -- 降序）
		 */
		public static <T> void sort(List<T> list, Comparator<? super T> comparator, int left, int right, boolean asc)
		{
		    // Iterative quicksort: bounds are pushed left then right and popped right then left.
		    // A range shorter than two elements is left as it is. Ascending [3,1,2] becomes
		    // [2,1,3] after pivot 3, then [1,2,3].
		    Stack<Integer> stack = new Stack<Integer>();
		    if (left < right) {
		        stack.push(left);	// 1.入栈，将子串的左右两个边界入栈。 
		        stack.push(right);
		    }
		    int leftTmp, rightTmp;
		    while (!stack.isEmpty())
		    {
		        // 2.出栈，取出子串进行partition操作
		        int segRight = stack.pop();
		        int segLeft = stack.pop();
		        rightTmp = segRight;
		        leftTmp = segLeft;
		        // 3.确定每个子串的基准（支点）
		        T base = list.get(leftTmp);
		        if (asc)
		        {
		        	while (leftTmp < rightTmp)
			        {
			            while (comparator.compare(list.get(rightTmp), base) > 0 && leftTmp < rightTmp)
			            {
			                rightTmp--;
			            }
			            if (leftTmp < rightTmp)
			            {
			                list.set(leftTmp, list.get(rightTmp));
			                leftTmp++;
			            }
			            while (comparator.compare(list.get(leftTmp), base) < 0 && leftTmp < rightTmp)
			            {
			                leftTmp++;
			            }
			            if (leftTmp < rightTmp)
			            {
			                list.set(rightTmp, list.get(leftTmp));
			                rightTmp--;
			            }
			        }
		        }
		        else
		        {
		        	while (leftTmp < rightTmp)
			        {
			            while (comparator.compare(list.get(rightTmp), base) < 0 && leftTmp < rightTmp)
			            {
			                rightTmp--;
			            }
			            if (leftTmp < rightTmp)
			            {
			                list.set(leftTmp, list.get(rightTmp));
			                leftTmp++;
			            }
			            while (comparator.compare(list.get(leftTmp), base) > 0 && leftTmp < rightTmp)
			            {
			                leftTmp++;
			            }
			            if (leftTmp < rightTmp)
			            {
			                list.set(rightTmp, list.get(leftTmp));
			                rightTmp--;
			            }
			        }
		        }
		        // The pivot fills the last hole; only segments with two or more elements are
		        // queued again.
		        list.set(leftTmp, base);
		        // 将此次旋转后的各段的左右边界入栈，待分解出子串排序  
		        if (segLeft < leftTmp - 1)
		        {
		            stack.push(segLeft);
		            stack.push(leftTmp - 1);
		        }
		        if (segRight > leftTmp + 1)
		        {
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
		public static <T> void sort(List<T> list, Comparator<? super T> comparator, int left, int right)
		{
			sort(list, comparator, left, right, true);
		}
		
		
		public static <T> void sort(List<T> list, Comparator<? super T> comparator, boolean asc)
		{
			// size() - 1 makes right inclusive, so a list of 4 sorts indices 0..3.
			sort(list, comparator, 0, list.size() - 1, asc);
		}
		
		
		public static <T> void sort(List<T> list, Comparator<? super T> comparator)
		{
			sort(list, comparator, 0, list.size() - 1, true);
		}
		
		/**
		 * 快速用指定字符串join集合里的元素
		 * @param col 目标集合
		 * @param prefix 前缀
		 * @param separator 间隔符
		 * @param postfix 后缀
		 * @return
		 */
		public static String join(Collection<?> col, String prefix, String separator, String postfix)
		{
			// The separator appears only between elements; null elements are not allowed.
			StringBuffer sb = new StringBuffer(prefix != null ? prefix : "");
			boolean isNeedSp = false;
			for (Object o : col)
			{
				if (isNeedSp)
				{
					sb.append(separator);
				}
				else
				{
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
		 * @param col 集合
		 * @param indexs 需要移除的索引，仅处理小于列表当前大小的索引
		 * @return 每次移除的元素数组
		 */
		public static Object[] removeAt(List<?> col, int... indexs)
		{
			Object[] objs = null;
			if (col != null && !col.isEmpty() && (indexs != null && indexs.length > 0))
			{
				objs = new Object[indexs.length];
				int idx = 0;
				for (int i : indexs)
				{	// 没有进行参数合法性检查
					if (i < col.size())
					{
						// The element at that index is removed and goes into the slot, and the
						// size shrinks each time.
						objs[idx++] = col.remove(i);
					}
				}
			}
			return objs;
		}
	}
}
