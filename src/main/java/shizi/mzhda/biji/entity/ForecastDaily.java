/*
 * Models a daily forecast as a tree of plain beans. The top class holds a publish time, an int
 * status and one bean each for air quality, precipitation probability, sunrise and sunset,
 * temperature, weather and wind. Several of those beans share one entry type,
 * SunRiseSetBean.ValueBean, a from/to string pair, so a list of them carries one range per
 * element. None of the classes checks or converts anything. Every getter returns the stored
 * reference, and fields stay null (or 0 for ints) until their setters run.
 */
package shizi.mzhda.biji.entity;

import java.util.List;

public class ForecastDaily {
    /**
     * A getter returns null for any section that was never set, so callers must test a section
     * before walking into it.
     */
    private AqiBean aqi;
    private PrecipitationProbabilityBean precipitationProbability;
    /**
     * pubTime is kept as raw text; no date parsing happens in this class.
     */
    private String pubTime;
    private int status;
    private SunRiseSetBean sunRiseSet;
    private TemperatureBean temperature;
    private WeatherBean weather;
    private WindBean wind;

    /**
     * Air-quality section: an int value list plus a publish time, a status and brand information
     * nested three levels deep.
     */
    public static class AqiBean {
        private BrandInfoBean brandInfo;
        private String pubTime;
        private int status;
        /**
         * The integers are boxed in a List, so an element can be null, and unboxing such an
         * element to int would throw.
         */
        private List<Integer> value;

        /**
         * Holds a list of brand entries, each with an id, a logo, a url and names in three locale
         * keys.
         */
        public static class BrandInfoBean {
            private List<BrandsBean> brands;

            public static class BrandsBean {
                private String brandId;
                private String logo;
                private NamesBean names;
                private String url;

                /**
                 * Names in three locales, one string per locale; any of them is null if it was not
                 * set.
                 */
                public static class NamesBean {
                    private String en_US;
                    private String zh_CN;
                    private String zh_TW;

                    public String getEn_US() {
                        return this.en_US;
                    }

                    public String getZh_CN() {
                        return this.zh_CN;
                    }

                    public String getZh_TW() {
                        return this.zh_TW;
                    }

                    public void setEn_US(String en_US) {
                        this.en_US = en_US;
                    }

                    public void setZh_CN(String zh_CN) {
                        this.zh_CN = zh_CN;
                    }

                    public void setZh_TW(String zh_TW) {
                        this.zh_TW = zh_TW;
                    }
                }

                public String getBrandId() {
                    return this.brandId;
                }

                public String getLogo() {
                    return this.logo;
                }

                public NamesBean getNames() {
                    return this.names;
                }

                public String getUrl() {
                    return this.url;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setNames(NamesBean names) {
                    this.names = names;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            /**
             * Returns the stored list itself; changes made through it are seen by this
             * BrandInfoBean.
             */
            public List<BrandsBean> getBrands() {
                return this.brands;
            }

            public void setBrands(List<BrandsBean> brands) {
                this.brands = brands;
            }
        }

        public BrandInfoBean getBrandInfo() {
            return this.brandInfo;
        }

        public String getPubTime() {
            return this.pubTime;
        }

        public int getStatus() {
            return this.status;
        }

        /**
         * Returns the list reference that is held, not a copy; it is null until setValue runs.
         */
        public List<Integer> getValue() {
            return this.value;
        }

        public void setBrandInfo(BrandInfoBean brandInfo) {
            this.brandInfo = brandInfo;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }
    }

    /**
     * Precipitation probabilities are stored as strings, not numbers, so callers must parse each
     * element before comparing.
     */
    public static class PrecipitationProbabilityBean {
        private int status;
        private List<String> value;

        public int getStatus() {
            return this.status;
        }

        public List<String> getValue() {
            return this.value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }

    /**
     * Sunrise/sunset section. Its nested ValueBean doubles as the range type for temperature,
     * weather, wind direction and wind speed.
     */
    public static class SunRiseSetBean {
        private int status;
        private List<ValueBean> value;

        /**
         * A from/to string pair. For example, a temperature element with from "10" and to "20" is
         * held as text, and its meaning comes from the owning section and that section's unit.
         */
        public static class ValueBean {
            private String from;
            private String to;

            public String getFrom() {
                return this.from;
            }

            public String getTo() {
                return this.to;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setTo(String to) {
                this.to = to;
            }
        }

        public int getStatus() {
            return this.status;
        }

        public List<ValueBean> getValue() {
            return this.value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }
    }

    /**
     * Temperature section: a status, a unit string and a list of from/to pairs that reuses
     * SunRiseSetBean.ValueBean.
     */
    public static class TemperatureBean {
        private int status;
        private String unit;
        /**
         * Changing SunRiseSetBean.ValueBean also changes this list's element type, as it does for
         * WeatherBean and both wind beans.
         */
        private List<SunRiseSetBean.ValueBean> value;

        public int getStatus() {
            return this.status;
        }

        public String getUnit() {
            return this.unit;
        }

        public List<SunRiseSetBean.ValueBean> getValue() {
            return this.value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(List<SunRiseSetBean.ValueBean> value) {
            this.value = value;
        }
    }

    /**
     * Weather section with a status and from/to pairs, but no unit field, unlike temperature and
     * the wind beans.
     */
    public static class WeatherBean {
        private int status;
        private List<SunRiseSetBean.ValueBean> value;

        public int getStatus() {
            return this.status;
        }

        public List<SunRiseSetBean.ValueBean> getValue() {
            return this.value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<SunRiseSetBean.ValueBean> value) {
            this.value = value;
        }
    }

    /**
     * Wind section grouping two sub-beans, direction and speed, each with its own status, unit and
     * from/to list.
     */
    public static class WindBean {
        private DirectionBean direction;
        private SpeedBean speed;

        /**
         * DirectionBean and SpeedBean have identical fields but are separate classes, so one
         * cannot be passed where the other is expected.
         */
        public static class DirectionBean {
            private int status;
            private String unit;
            private List<SunRiseSetBean.ValueBean> value;

            public int getStatus() {
                return this.status;
            }

            public String getUnit() {
                return this.unit;
            }

            public List<SunRiseSetBean.ValueBean> getValue() {
                return this.value;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(List<SunRiseSetBean.ValueBean> value) {
                this.value = value;
            }
        }

        public static class SpeedBean {
            private int status;
            private String unit;
            private List<SunRiseSetBean.ValueBean> value;

            public int getStatus() {
                return this.status;
            }

            public String getUnit() {
                return this.unit;
            }

            public List<SunRiseSetBean.ValueBean> getValue() {
                return this.value;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(List<SunRiseSetBean.ValueBean> value) {
                this.value = value;
            }
        }

        public DirectionBean getDirection() {
            return this.direction;
        }

        public SpeedBean getSpeed() {
            return this.speed;
        }

        public void setDirection(DirectionBean direction) {
            this.direction = direction;
        }

        public void setSpeed(SpeedBean speed) {
            this.speed = speed;
        }
    }

    /**
     * Top-level getters hand back the stored section objects themselves, so editing a returned
     * bean edits this forecast.
     */
    public AqiBean getAqi() {
        return this.aqi;
    }

    public PrecipitationProbabilityBean getPrecipitationProbability() {
        return this.precipitationProbability;
    }

    public String getPubTime() {
        return this.pubTime;
    }

    /**
     * The top-level status is separate from each section's own status; setting one leaves the
     * others unchanged.
     */
    public int getStatus() {
        return this.status;
    }

    public SunRiseSetBean getSunRiseSet() {
        return this.sunRiseSet;
    }

    public TemperatureBean getTemperature() {
        return this.temperature;
    }

    public WeatherBean getWeather() {
        return this.weather;
    }

    public WindBean getWind() {
        return this.wind;
    }

    public void setAqi(AqiBean aqi) {
        this.aqi = aqi;
    }

    public void setPrecipitationProbability(PrecipitationProbabilityBean precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSunRiseSet(SunRiseSetBean sunRiseSet) {
        this.sunRiseSet = sunRiseSet;
    }

    public void setTemperature(TemperatureBean temperature) {
        this.temperature = temperature;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }
}
