/*
 * Lists stored records of one kind, chosen by the "type" extra: 0 for exercise records and 1 for
 * diet records. initData reads the type, then initList attaches a RecordAdapter. initList then
 * loads rows through loadRecords, which also sets the title and column headers. A long press asks
 * for confirmation, then deletes that row from the LitePal database by id and reloads the list.
 * For diet records it also posts a RecordChangeEvent on EventBus.
 */
package shizi.mzhda.biji.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import shizi.mzhda.biji.ad.AdBaseActivity;
import shizi.mzhda.biji.entity.RecordModel;
import shizi.mzhda.biji.util.RecordChangeEvent;

public class RecordActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    /**
     * 0 is exercise and 1 is diet. It must be read before initList, because loadRecords switches
     * on it.
     */
    private int recordType;
    private RecordAdapter adapter;

    private void initList() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RecordAdapter();
        list.setAdapter(adapter);
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
                builder.setTitle("标题");
                builder.setMessage("确定要删除这条记录吗？");
                builder.addAction("取消", (dialog, which) -> {
                    dialog.dismiss();
                });
                builder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // Uses the outer adapter field because the parameter named adapter shadows
                        // it as a raw BaseQuickAdapter. position indexes the rows shown when the
                        // long press happened.
                        LitePal.delete(RecordModel.class, RecordActivity.this.adapter.getItem(position).getId());
                        loadRecords();
                        // Only deletions from the diet list post a RecordChangeEvent; exercise
                        // deletions notify nothing.
                        if (recordType == 1) {
                            EventBus.getDefault().post(new RecordChangeEvent());
                        }
                        Toast.makeText(activity, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                builder.show();
                return true;
            }
        });
        loadRecords();
    }

    private void onBackClick(View view) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void loadRecords() {
        // Starts empty, so a type other than 0 or 1 shows the empty view and keeps the layout's
        // own headers.
        List<RecordModel> recordList = new ArrayList<>();
        switch (recordType) {
            case 0:
                // 运动记录
                topbar.setTitle("运动记录");
                tv_title.setText("运动");
                tv_time.setText("运动时长（sec）");
                tv_cal.setText("消耗热量(cal)");
                // Highest id first. Exercise rows match type "运动", and diet rows match either of
                // two meal types.
                recordList = LitePal.order("id desc").where("type=?", "运动").find(RecordModel.class);
                break;
            case 1:
                // 饮食记录
                topbar.setTitle("饮食记录");
                tv_title.setText("名称");
                tv_time.setText("时间");
                tv_cal.setText("摄取热量(kcal)");
                recordList = LitePal.order("id desc").where("type=? or type = ?", "三餐", "零食水果").find(RecordModel.class);
                break;
        }

        adapter.setList(recordList);
        // The empty layout stands in for the list when the query finds no rows, and it is set
        // again on every reload.
        adapter.setEmptyView(R.layout.empty_record_ui);
    }

    public static void start(Context context, int recordType) {
        Intent intent = new Intent(context, RecordActivity.class);
        intent.putExtra("type", recordType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initData() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        recordType = getIntent().getIntExtra("type", 0);
        initList();
    }
}
