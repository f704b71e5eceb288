package shizi.mzhda.biji;

import android.app.Application;

import org.litepal.LitePal;

import shizi.mzhda.biji.util.HttpInitializer;

/**
 * The application: holds the running instance and starts the database layer and the HTTP client.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        HttpInitializer.initHttp(this);
    }
}
