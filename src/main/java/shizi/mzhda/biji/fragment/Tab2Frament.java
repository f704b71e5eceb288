/*
 * Exercise tab fragment with a two-column grid of four menu entries and a timer that tracks
 * elapsed time and calories for a chosen activity. Menu clicks store clickedPos and the start
 * button stores clickedView, then both call showAd. onLazyLoad reads these to open an article or
 * record page, to stop the timer and save a record, or to show the activity picker when idle.
 * While running, a Timer ticks through timerHandler to update the time and calorie labels.
 */
package shizi.mzhda.biji.fragment;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import shizi.mzhda.biji.activty.ArticleDetailActivity;
import shizi.mzhda.biji.activty.RecordActivity;
import shizi.mzhda.biji.ad.AdFragment;
import shizi.mzhda.biji.adapter.MenuAdapter;
import shizi.mzhda.biji.decoration.SpaceItemDecoration;
import shizi.mzhda.biji.entity.MotionModel;
import shizi.mzhda.biji.entity.RecordModel;
import shizi.mzhda.biji.util.CalorieDatabase;
import shizi.mzhda.biji.util.CalorieUtils;
import shizi.mzhda.biji.util.TimeFormatter;
import shizi.mzhda.biji.view.SportsDialog;

import java.text.SimpleDateFormat;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_cal)
    TextView tv_cal;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qib_start;
    private MenuAdapter menuAdapter;
    /**
     * One icon per menu entry; positions 0 to 3 match the cases in onLazyLoad.
     */
    private Integer[] menuIcons = new Integer[]{R.mipmap.tab2_menu1, R.mipmap.tab2_menu2, R.mipmap.tab2_menu3, R.mipmap.tab2_menu4,};
    private Timer timer;
    /**
     * True from startTimer until the start button's next handled click, and decides whether that
     * click stops or starts.
     */
    private boolean running;
    private View clickedView;
    /**
     * -1 means no menu entry is pending; onLazyLoad resets it and clickedView after every run.
     */
    private int clickedPos = -1;
    private List<MotionModel> data;
    /**
     * Name and calorie value of the activity picked in the dialog, used by the tick updates and
     * the saved record.
     */
    private String motion;
    private String calorie;
    private Handler timerHandler;


    private void initAdapter() {
        menuAdapter = new MenuAdapter(Arrays.asList(menuIcons));
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Adds 24 dp spacing values, converted to pixels, for the two-column grid.
        list.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 24), QMUIDisplayHelper.dp2px(mContext, 24)));
        list.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(this::onMenuItemClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("运动心情");
        initAdapter();
        // Loaded once; the picker dialog shows this list.
        this.data = CalorieDatabase.getMotions();
        // Each tick carries the elapsed seconds.
        timerHandler = new Handler() {
            @SuppressLint("HandlerLeak")
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // msg.what is the tick count, so the time label and the calorie value both come
                // from seconds since start; the first tick carries 0.
                String formatTime = new TimeFormatter().formatDuration(msg.what);
                tv_time.setText(formatTime);
                tv_cal.setText(CalorieUtils.calcCalories(msg.what, calorie));
            }
        };
    }

    // Runs the action of the last clicked menu item, or starts/stops the timer.
    @Override
    protected void onLazyLoad() {
        topbar.post(() -> {
            // A pending menu entry takes priority over a pending start-button click if both are
            // set.
            int pos = clickedPos;
            if (pos != -1) {
                switch (pos) {
                    case 0:
                        ArticleDetailActivity.start(mContext, "健康指标", "tab2/1.txt");
                        break;
                    case 1:
                        RecordActivity.start(mContext, 0);
                        break;
                    case 2:
                        ArticleDetailActivity.start(mContext, "减肥瘦身", "tab2/2.txt");
                        break;
                    case 3:
                        ArticleDetailActivity.start(mContext, "食材搭配", "tab2/3.txt");
                        break;
                }
            } else if (clickedView != null) {
                // While running the click stops the timer, saves a record from the labels and
                // unselects the button; otherwise the picker opens and startTimer runs on a
                // choice.
                if (running) {
                    running = false;
                    timer.cancel();
                    saveRecord();
                    qib_start.setSelected(false);
                } else {
                    showMotionPicker();
                }
            }
            // Both markers are cleared so a later onLazyLoad without a new click does nothing.
            clickedPos = -1;
            clickedView = null;
        });
    }

    @OnClick({R.id.qib_start})
    public void onClick(View view) {
        this.clickedView = view;
        showAd();
    }

    private void onMenuItemClick(BaseQuickAdapter helper, View view, int position) {
        clickedPos = position;
        showAd();
    }

    private void startTimer(MotionModel motion) {
        running = true;
        this.motion = motion.motion;
        this.calorie = motion.calorie;
        qib_start.setSelected(true);
        // A new Timer is made on each start because a cancelled java.util.Timer cannot schedule
        // again.
        timer = new Timer();
        // Runs at once and then every 1000 ms on the timer's own thread, so the views are updated
        // only through timerHandler.
        timer.schedule(new TimerTask() {
            int count = 0;

            @Override
            public void run() {
                Message message = new Message();
                // Sends the current count and then increments it, so messages carry 0, 1, 2 and so
                // on; the log shows the incremented value.
                message.what = count++;
                Log.d("321", "run: " + count);
                timerHandler.sendMessage(message);
            }
        }, 0, 1000);
    }

    private void saveRecord() {
        RecordModel recordModel = new RecordModel();
        // Stamps month, day, hour and minute at save time.
        recordModel.setDate(new SimpleDateFormat("MM-dd HH:mm").format(System.currentTimeMillis()));
        // Calories and duration are read from the labels as the last tick left them, not
        // recomputed.
        recordModel.setCal(tv_cal.getText().toString());
        recordModel.setTime(tv_time.getText().toString());
        recordModel.setMotion(this.motion);
        recordModel.setType("运动");
        recordModel.save();
    }

    private void showMotionPicker() {
        SportsDialog dialog = new SportsDialog(mContext, data);
        dialog.setListener(this::startTimer);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // timer is null if no run ever started; cancelling stops further ticks once the fragment
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
