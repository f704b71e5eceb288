/*
 * Lists the given MotionModel items and reports the tapped one to a SportsSelectListener. The list
 * passed to the constructor is handed to the adapter in onCreate. setListener can be called before
 * or after show, as long as it comes before a tap.
 */
package shizi.mzhda.biji.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kqjl.attendance.hseven.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import shizi.mzhda.biji.adapter.SportsAdapter;
import shizi.mzhda.biji.entity.MotionModel;

public class SportsDialog extends Dialog {

	private List<MotionModel> motions;
	private SportsSelectListener listener;
	private SportsAdapter adapter;

	public SportsDialog(Context context, List<MotionModel> motions) {
		super(context, R.style.CustomDialog);
		this.motions = motions;
	}

	/**
	 * Returns this so it can be chained after the constructor and before show.
	 */
	public SportsDialog setListener(SportsSelectListener listener) {
		this.listener = listener;
		return this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sports_dialog_layout);
		RecyclerView recyclerView = findViewById(R.id.list);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new SportsAdapter();
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this::onItemClick);
		adapter.setList(motions);
	}

	private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
		// Without a listener a tap does nothing and the dialog stays open; with one, the listener
		// is told first and then the dialog closes.
		if (listener != null) {
			var motion = adapter.getItem(position);
			listener.onSelected(motion);
			this.dismiss();
		}
	}

	public interface SportsSelectListener {
		void onSelected(MotionModel motion);
	}
}
