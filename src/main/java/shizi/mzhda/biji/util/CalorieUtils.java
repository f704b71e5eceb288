/*
 * Small helpers for the calorie screens: estimate calories from weight and speed, total the
 * calories of a list of records, format today's date, and read a text asset into one string.
 */
package shizi.mzhda.biji.util;

import android.annotation.SuppressLint;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import shizi.mzhda.biji.App;
import shizi.mzhda.biji.entity.RecordModel;

/**
 * 卡路里
 */
public class CalorieUtils {

    /**
     * 时速 km/h 体重 kg
     */
    @SuppressLint("DefaultLocale")
    public static String calcCalories(final int weight, final String speed) {
        try {
            // With weight 60 and speed "10": 10*1000/3600.0 is about 2.78, and multiplied by 60
            // that gives "166.7". A non-numeric speed falls into the catch, which returns 160
            // times the weight.
            final double kcal = (double) weight * (Integer.valueOf(speed) * 1000 / 3600.0);

            return String.format("%.1f", kcal);
        } catch (Exception e) {
            e.printStackTrace();
            //估算
            return String.format("%.1f", (double) (160 * weight));
        }
    }

    public static String sumCalories(final List<RecordModel> models) {
        int total = 0;
        for (RecordModel model : models) {
            total += model.getCalories();
        }
        // An empty list gives "0".
        return "" + total;
    }

    public static String getToday() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar begin = Calendar.getInstance();
        return format.format(begin.getTime());
    }

    public static String readAssetText(String assetName) {
        StringBuffer stringBuffer = new StringBuffer();
        try (InputStreamReader inputStreamReader = new InputStreamReader(App.getInstance().getAssets().open(assetName));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String data = "";
            // readLine drops line breaks, so lines are joined without separators; a missing asset
            // yields whatever was read so far, which is nothing.
            while ((data = bufferedReader.readLine()) != null) {
                stringBuffer.append(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuffer.toString();
    }

}
