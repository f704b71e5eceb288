/*
 * Shows a diet screen with a horizontal strip of food categories, the foods of the chosen
 * category, and today's calorie totals for meals and for snacks and fruit. Tapping a food or the
 * input button stores the choice in selectedFood or pendingView and calls showAd. The next
 * onFragmentResume posts showPendingAction, which opens either RecordActivity or an
 * AddRecordDialog whose result saveRecord writes with LitePal. Totals are recomputed after each
 * save and on every RecordChangeEvent from EventBus, for which initViews registers the fragment.
 */
package shizi.mzhda.biji.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import shizi.mzhda.biji.adapter.CategoryAdapter;
import shizi.mzhda.biji.adapter.FoodListAdapter;
import shizi.mzhda.biji.activty.RecordActivity;
import shizi.mzhda.biji.ad.AdFragment;
import shizi.mzhda.biji.util.CalorieDatabase;
import shizi.mzhda.biji.util.CalorieUtils;
import shizi.mzhda.biji.util.RecordChangeEvent;
import shizi.mzhda.biji.entity.CaloriesModel;
import shizi.mzhda.biji.entity.RecordModel;
import shizi.mzhda.biji.view.AddRecordDialog;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.btnList)
    RecyclerView btnList;

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.tv_meals)
    TextView tv_meals;

    @BindView(R.id.tv_fruit)
    TextView tv_fruit;

    /**
     * Food tapped in the list, waiting to be recorded once the fragment resumes; cleared after
     * use.
     */
    private CaloriesModel selectedFood;

    /**
     * Non-null once the input button was tapped; it takes precedence over selectedFood in
     * showPendingAction.
     */
    private View pendingView;

    private CategoryAdapter categoryAdapter;
    private FoodListAdapter foodAdapter;

    /**
     * Initial category, used to load the first food list and to pick the type of saved records
     * until another category is tapped.
     */
    private String selectedCategory = "主食/谷物";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        super.initViews();
        topbar.setTitle("饮食规律");
        EventBus.getDefault().register(this);
        // The food list is filled from selectedCategory's initial value before the category strip
        // is built.
        setupFoodList();
        setupCategoryList();
    }

    private void setupCategoryList() {
        btnList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter();
        btnList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));
        var categories = CalorieDatabase.getCategories();
        categoryAdapter.setList(categories);
    }

    private void setupFoodList() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        foodAdapter = new FoodListAdapter();
        list.setAdapter(foodAdapter);
        foodAdapter.addChildClickViewIds(R.id.qib_item);
        foodAdapter.setOnItemChildClickListener((adapter, view, position) -> onFoodClick(adapter, view, position));
        var foods = CalorieDatabase.getFoods(selectedCategory);
        foodAdapter.setList(foods);
        updateSummary();
    }

    /**
     * Copies only food and calories from the dialog's record; the type comes from the current
     * category and the date is today, then the totals refresh.
     */
    private void saveRecord(RecordModel r) {
        var record = new RecordModel();
        record.setType(CalorieDatabase.getCategoryFlag(selectedCategory));
        record.setDate(CalorieUtils.getToday());
        record.setFood(r.getFood());
        record.setCalories(r.getCalories());
        record.save();
        updateSummary();
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        // Posting defers the pending action until the top bar's message queue runs it, after the
        // resume call has returned.
        topbar.post(this::showPendingAction);
    }

    private void showPendingAction() {
        if (pendingView != null) {
            RecordActivity.start(mContext, 1);
        } else if (selectedFood != null) {
            new AddRecordDialog(mContext, "", selectedFood, this::saveRecord).show();
        }
        // Both are cleared whichever branch ran, so each tap leads to at most one action.
        pendingView = null;
        selectedFood = null;
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        selectedCategory = categoryAdapter.getItem(position);
        // The food list reloads only when selectPosition returns true; selectedCategory is
        // assigned before the check either way.
        if (!categoryAdapter.selectPosition(position)) {
            return;
        }
        var foods = CalorieDatabase.getFoods(selectedCategory);
        foodAdapter.setList(foods);
    }

    private void onFoodClick(BaseQuickAdapter adapter, View view, int position) {
        selectedFood = foodAdapter.getItem(position);
        showAd();
    }

    @OnClick(R.id.qib_input)
    public void onClick(View view) {
        pendingView = view;
        showAd();
    }


    /**
     * When today has no records, both labels show 0 without further queries; otherwise each label
     * shows the sum for its own type, so records of any other type count in neither.
     */
    private void updateSummary() {
        var records = LitePal.where("date=?", CalorieUtils.getToday()).find(RecordModel.class);
        if (records == null || records.size() == 0) {
            tv_meals.setText("0");
            tv_fruit.setText("0");
            return;
        }
        var fruits = LitePal.where("date=? and type = ?", CalorieUtils.getToday(), "零食水果").find(RecordModel.class);
        tv_fruit.setText(CalorieUtils.sumCalories(fruits));
        var meals = LitePal.where("date=? and type = ?", CalorieUtils.getToday(), "三餐").find(RecordModel.class);
        tv_meals.setText(CalorieUtils.sumCalories(meals));
    }

    /**
     * Any RecordChangeEvent recalculates today's totals. MAIN is required because this writes to
     * TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RecordChangeEvent event) {
        updateSummary();
    }
}
