/*
 * Home screen fragment that shows an hourly weather strip for a chosen city and a list of saved
 * notes with summary counts. On setup it restores province, city and city code from a preference
 * store, requests weather and loads notes newest first. refreshNotes recomputes the totals and
 * empty view after a load, a delete or a NoteChangeEvent on the bus. Clicks on the address label
 * or add button only record the view and call showAd; onLazyLoad later reads that view to open the
 * city picker or the note editor.
 */
package shizi.mzhda.biji.fragment;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kqjl.attendance.hseven.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import shizi.mzhda.biji.activty.AddNoteActivity;
import shizi.mzhda.biji.ad.AdFragment;
import shizi.mzhda.biji.adapter.NoteAdapter;
import shizi.mzhda.biji.adapter.WeatherAdapter;
import shizi.mzhda.biji.api.WeatherApi;
import shizi.mzhda.biji.entity.JwxsModel;
import shizi.mzhda.biji.entity.NoteModel;
import shizi.mzhda.biji.entity.XmWeatherModel;
import shizi.mzhda.biji.util.CalorieDatabase;
import shizi.mzhda.biji.util.NoteChangeEvent;
import shizi.mzhda.biji.util.SpStore;
import shizi.mzhda.biji.util.WeatherUtils;

public class HomeFrament extends AdFragment {


    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.note_empty)
    QMUIEmptyView note_empty;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.qtv_address)
    QMUIAlphaTextView qtv_address;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_text_count)
    TextView tv_text_count;
    @BindView(R.id.tv_note_count)
    TextView tv_note_count;
    private WeatherAdapter weatherAdapter;
    private NoteAdapter noteAdapter;
    /**
     * Set by onClick and read by onLazyLoad to choose the action; nothing here clears it after
     * use.
     */
    private View clickedView;
    /**
     * Weather location code sent with each request; this value and the province and city below are
     * the defaults when the preference store holds nothing yet.
     */
    private String cityCode = "101010100";
    private String province = "北京";
    private String city = "北京";
    /**
     * Created in initWeatherList; applyCity writes to it, so a city must not be applied before
     * that setup has run.
     */
    private SpStore prefs;

    // Without a picked city the province name is mapped to a city name.
    private void onCityPicked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        HomeFrament.this.province = province.getName();
        HomeFrament.this.city = city != null ? city.getName() : WeatherUtils.mapCityName(province.getName());
        applyCity();
    }

    private void refreshNotes() {
        // Sorted by date descending, so index 0 is the newest note and the last index the oldest.
        List<NoteModel> noteModels = LitePal.order("date desc").find(NoteModel.class);
        if (!noteModels.isEmpty()) {
            tv_note_count.setText(String.valueOf(noteModels.size()));
            tv_text_count.setText(countNoteChars(noteModels));
            // Start shows the oldest date and end the newest: notes dated A < B < C come back as
            // C, B, A, so start is A and end is C.
            tv_start_time.setText(noteModels.get(noteModels.size() - 1).getDate());
            tv_end_time.setText(noteModels.get(0).getDate());
            note_empty.hide();
        } else {
            // With no notes the counters read zero, the dates show a dash and the empty view
            // appears.
            tv_note_count.setText("0");
            tv_text_count.setText("0");
            tv_start_time.setText("-");
            tv_end_time.setText("-");
            note_empty.show();
            note_empty.setTitleText("暂无记录");
        }
        // Runs in both branches, so an empty result also clears the adapter's rows.
        noteAdapter.setList(noteModels);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
        // Lets refresh receive NoteChangeEvent posts.
        EventBus.getDefault().register(this);

        // The weather list comes first because it creates the preference store; initNoteList must
        // create noteAdapter before refreshNotes calls setList on it.
        initWeatherList();
        initNoteList();

    }

    // Runs the action of the last clicked view.
    @Override
    protected void onLazyLoad() {
        // Posted to the RecyclerView's queue so the action runs on the UI thread later; only the
        // address label and add button ids lead anywhere, other ids do nothing.
        rv.post(new Runnable() {
            @Override
            public void run() {
                switch (clickedView.getId()) {
                    case R.id.qtv_address:
                        showCityPicker();
                        break;
                    case R.id.qib_add:
                        AddNoteActivity.start(mContext, null);
                        break;
                }
            }
        });
    }

    private void showWeather(XmWeatherModel response) {
        // WeatherUtils combines the hourly temperature and weather parts of the response into the
        // rows the horizontal list shows.
        List<JwxsModel> list = WeatherUtils.buildHourlyForecast(response.getForecastHourly().getTemperature(),
                response.getForecastHourly().getWeather());
        weatherAdapter.setList(list);
    }

    private void requestWeather() {
        // A new Retrofit client is built for every request.
        Retrofit.Builder builder = new Retrofit.Builder();
        // A system property can override the base URL; otherwise the built-in host is used.
        builder.baseUrl(System.getProperty("weather.host", "https://weatherapi.market.xiaomi.com"));
        builder.addConverterFactory(GsonConverterFactory.create());
        // Callbacks run through a main-looper Handler, so onResponse and onFailure can touch
        // views, toasts and the adapter directly.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        Retrofit retrofit = builder.build();
        WeatherApi apiService = retrofit.create(WeatherApi.class);
        // The location is the weathercn prefix plus the current cityCode; the other arguments are
        // fixed.
        Call<XmWeatherModel> call = apiService.getWeather("0", "0", "weathercn:" + cityCode, "1", "YOUR_APP_KEY",
                "YOUR_SIGN", "false", "zh_cn");
        call.enqueue(new Callback<XmWeatherModel>() {
            @Override
            public void onResponse(Call<XmWeatherModel> call, Response<XmWeatherModel> response) {
                Log.i("", "response =" + response);
                // isSuccessful means an HTTP status from 200 to 299; any other status shows the
                // same error toast as a network failure.
                if (response.isSuccessful()) {
                    showWeather(response.body());
                } else {
                    Toast.makeText(mActivity, "天气查询错误！", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<XmWeatherModel> call, Throwable t) {
                t.printStackTrace();
                Toast.makeText(mActivity, "天气查询错误！", Toast.LENGTH_LONG).show();
            }
        });
    }


    private void showCityPicker() {
        AddressPicker picker = new AddressPicker(mActivity);
        picker.setAddressMode(1);
        // The picker reports through onCityPicked, which updates the fields and then calls
        // applyCity.
        picker.setOnAddressPickedListener(this::onCityPicked);
        picker.show();
    }

    // The city is only switched when a weather code is known for it.
    private void applyCity() {
        // CalorieDatabase maps the city name to a weather code. TextUtils.isEmpty treats null and
        // empty alike; then nothing is saved, the label stays and no request is made, though
        // onCityPicked has already set the province and city fields.
        String cityCodeByName = CalorieDatabase.getCityCode(city);
        if (!TextUtils.isEmpty(cityCodeByName)) {
            cityCode = cityCodeByName;
            // The three values go under the same keys initWeatherList reads back on the next
            // start.
            prefs.putString("weather_province", province);
            prefs.putString("weather_city_num", cityCode);
            prefs.putString("weather_city", city);
            qtv_address.setText(city);
            requestWeather();
        }
    }

    /**
     * Concatenates every note's content and returns the total length as a string; contents of 2
     * and 3 characters give "5".
     */
    private String countNoteChars(List<NoteModel> listData) {
        StringBuilder sb = new StringBuilder();
        for (NoteModel listDatum : listData) {
            sb.append(listDatum.getContent());
        }
        return "" + sb.toString().length();
    }

    private void initNoteList() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        noteAdapter = new NoteAdapter();
        list.setAdapter(noteAdapter);
        noteAdapter.setOnItemLongClickListener(this::onNoteLongClick);
        refreshNotes();
    }

    private void initWeatherList() {
        // Each read uses the current field value as its default, so the first run uses the initial
        // city code, province and city.
        prefs = new SpStore(mActivity, "weather_radar");
        province = prefs.getString("weather_province", province);
        cityCode = prefs.getString("weather_city_num", cityCode);
        city = prefs.getString("weather_city", city);
        qtv_address.setText(city);
        rv.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        // Starts empty; showWeather fills the rows when a response arrives.
        weatherAdapter = new WeatherAdapter(new ArrayList<>());
        rv.setAdapter(weatherAdapter);
        requestWeather();
    }

    private void onNoteActionChosen(NoteModel item, DialogInterface dialog, int which) {
        // Index 0, the first menu item, opens the editor with this note; index 1 deletes the row
        // by id and reloads the list and counters at once.
        if (which == 0) {
            AddNoteActivity.start(mContext, item);
        } else if (which == 1) {
            LitePal.delete(NoteModel.class, item.getId());
            refreshNotes();
        }
        // The dialog is dismissed whatever was chosen.
        dialog.dismiss();
    }

    private boolean onNoteLongClick(BaseQuickAdapter helper, View view, int position) {
        NoteModel item = noteAdapter.getItem(position);
        // The order of these items sets the which values onNoteActionChosen tests: 0 edit, 1
        // delete.
        String[] strs = new String[]{"修改", "删除"};
        QMUIDialog.MenuDialogBuilder menuBuilder = new QMUIDialog.MenuDialogBuilder(getActivity());
        menuBuilder.addItems(strs, (dialog, which) -> onNoteActionChosen(item, dialog, which));
        menuBuilder.show();
        // Returning true marks the long click as consumed.
        return true;
    }


    @OnClick({R.id.qtv_address, R.id.qib_add})
    public void onClick(View view) {
        // Only the view is recorded here; the action itself runs in onLazyLoad.
        this.clickedView = view;
        showAd();
    }


    /**
     * Any NoteChangeEvent on the bus reloads the notes on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(NoteChangeEvent event) {
        refreshNotes();
    }
}
