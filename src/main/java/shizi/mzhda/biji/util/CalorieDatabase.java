/*
 * Reads food, category, exercise and city data from a bundled SQLite file. openDatabase copies
 * data.db from the assets into the app's database directory on first use and opens that copy. Each
 * static query opens the database, reads a cursor into models or strings, and closes it again.
 * getCategories, getFoods and getCategoryFlag catch exceptions and return an empty list or an
 * empty string; getCityCode and getMotions let exceptions propagate to the caller.
 */
package shizi.mzhda.biji.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import shizi.mzhda.biji.App;
import shizi.mzhda.biji.entity.CaloriesModel;
import shizi.mzhda.biji.entity.MotionModel;

public class CalorieDatabase {

    /**
     * .
     *
     * @return 所有类别
     */
    public static ArrayList<String> getCategories() {
        ArrayList<String> list = new ArrayList<>();
        // If the asset copy fails, openDatabase returns null; the exception that follows in the
        // try is caught, and an empty list is returned.
        SQLiteDatabase database = new CalorieDatabase().openDatabase(App.getInstance());
        try {
            Cursor cursor = database.rawQuery("select * from category order by id", null);
            // Categories come back in id order, and an empty table gives an empty list.
            if (cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(cursor.getColumnIndex("category")));
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * .
     *
     * @param city 城市名 "贵阳" "贵阳市"
     * @return 城市代码
     */
    public static String getCityCode(String city) {
        // Null or empty input returns null without opening the database.
        if(TextUtils.isEmpty(city)){
            return null;
        }
        // Every 市 is removed, so "贵阳市" is looked up as "贵阳".
        if(city.contains("市")){
            city = city.replace("市", "");
        }
        String cityCode = null;
        SQLiteDatabase database = new CalorieDatabase().openDatabase(App.getInstance());
        Cursor cursor = database.rawQuery("select * from citys where name=?", new String[] {city});
        // Only the first matching row is used; when nothing matches, the method returns null.
        if (cursor.moveToFirst()) {
            cityCode = cursor.getString(cursor.getColumnIndex("city_num"));
        }
        cursor.close();
        database.close();
        return cityCode;
    }

    /**
     * .
     *
     * @param category 类别
     * @return 食物
     */
    public static List<CaloriesModel> getFoods(String category) {
        List<CaloriesModel> list = new ArrayList<>();
        try {
            SQLiteDatabase database = new CalorieDatabase().openDatabase(App.getInstance());
            // The category is bound as a query parameter, and rows come back in id order.
            Cursor cursor = database.rawQuery("select * from food where category=? order by id", new String[] {category});
            if (cursor.moveToFirst()) {
                do {
                    CaloriesModel model = new CaloriesModel();
                    model.setId(cursor.getLong(cursor.getColumnIndex("id")));
                    model.setName(cursor.getString(cursor.getColumnIndex("food")));
                    model.setCategory(cursor.getString(cursor.getColumnIndex("category")));
                    model.setCalories(cursor.getString(cursor.getColumnIndex("calorie")));
                    model.setWeight(cursor.getString(cursor.getColumnIndex("weight")));

                    // Builds the display text: calorie 52 with weight 100 gives "52千卡/100g", while
                    // an empty weight gives just "52千卡".
                    String str = model.getCalories() + "千卡";
                    StringBuilder stringBuilder = new StringBuilder(str);
                    if (!TextUtils.isEmpty(model.getWeight())) {
                        stringBuilder.append("/").append(model.getWeight()).append("g");
                    }
                    model.setContent(stringBuilder.toString());
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    public static List<MotionModel> getMotions() {
        SQLiteDatabase database = new CalorieDatabase().openDatabase(App.getInstance());
        // Reads at most 67 rows of the motion table, starting at offset 0.
        Cursor cursor = database.rawQuery("select * from motion limit 0,67", null);
        List<MotionModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                MotionModel model = new MotionModel();
                model.motion = cursor.getString(cursor.getColumnIndex("motion"));
                model.calorie = cursor.getString(cursor.getColumnIndex("calorie"));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return list;

    }

    public static String getCategoryFlag(String category) {
        // Stays empty when no category matches or the query fails.
        String flag = "";
        try {
            SQLiteDatabase database = new CalorieDatabase().openDatabase(App.getInstance());
            Cursor cursor = database.rawQuery("select * from category where category=? ", new String[] {category});
            if (cursor.moveToFirst()) {
                flag = cursor.getString(cursor.getColumnIndex("flag"));
            }
            cursor.close();
            database.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    public SQLiteDatabase openDatabase(Context context) {
        // Uses the parent directory of the app's data.db path as the folder for the copy.
        String pathStr = context.getDatabasePath("data.db").getParent();
        File file = new File(pathStr + "/" + "data.db");
        // An existing copy is opened as is, so a later change to the asset does not replace a file
        // that is already there.
        if (file.exists()) {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // mkdir also returns false when the directory already exists, so its result is only
            // logged.
            boolean mkdir = pathFile.mkdir();
            Log.i("test", mkdir ? "创建成功" : "创建失败");

            try {
                InputStream is = context.getAssets().open("data.db");
                Log.i("test", is + "");
                FileOutputStream fos = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until read reports no more bytes.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }

                fos.flush();
                fos.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Calls itself once: the file now exists, so this call takes the open branch.
            return openDatabase(context);
        }
    }

}
