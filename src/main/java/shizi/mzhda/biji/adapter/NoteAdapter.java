/*
 * Lists saved notes: each row shows a NoteModel's content and the date text stored with it. The
 * adapter is built without data, so its caller must supply the list.
 */
package shizi.mzhda.biji.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.kqjl.attendance.hseven.R;

import shizi.mzhda.biji.entity.NoteModel;

public class NoteAdapter extends BaseQuickAdapter<NoteModel, BaseViewHolder> {


    public NoteAdapter() {
        super(R.layout.item_home_note);
    }


    @Override
    protected void convert(BaseViewHolder holder, NoteModel item) {
        holder.setText(R.id.content, item.getContent());
        holder.setText(R.id.date, item.getDate());
    }
}
