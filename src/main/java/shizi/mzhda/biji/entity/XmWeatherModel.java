/*
 * The Gson target for the hourly forecast. With no annotations, each field name must match its
 * JSON key, and a key that is absent leaves its field null.
 */
package shizi.mzhda.biji.entity;

import java.util.List;

/**
 * The weather answer as Gson reads it: hourly temperatures and weather codes, one entry an hour.
 */
public class XmWeatherModel {
    private ForecastHourlyModel forecastHourly;

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public static class ForecastHourlyModel {
        private TemperatureModel temperature;
        private WeatherModel weather;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public WeatherModel getWeather() {
            return weather;
        }

        public static class TemperatureModel {
            /**
             * The values stay strings as they arrive; an absent value array leaves this list null.
             */
            private List<String> value;

            public List<String> getValue() {
                return value;
            }
        }

        public static class WeatherModel {
            private List<String> value;

            public List<String> getValue() {
                return value;
            }
        }
    }
}
