/*
 * Adds single selection to BaseQuickAdapter: subclasses read selectedPosition in convert, and
 * selectPosition moves it and redraws only the old and new rows.
 */
package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int selectedPosition;

    public SelectableAdapter(int layoutResId) {
        super(layoutResId);
    }

    public boolean selectPosition(int position) {
        // 不能和之前的position相等
        if (selectedPosition == position) {
            return false;
        }
        // postion如果超过了size
        if (position > getItemCount() - 1) {
            return false;
        }
        int preSelect = selectedPosition;
        selectedPosition = position;
        // Both rows are notified, so the old row loses its highlight and the new one gains it;
        // true tells the caller that the selection changed.
        notifyItemChanged(preSelect);
        notifyItemChanged(selectedPosition);
        return true;
    }
}
