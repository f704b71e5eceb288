// Stand-in for AndroidPicker's CityEntity (not the real library): just a name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CityEntity {
    private final String name;

    public CityEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
