// Stand-in for AndroidPicker's ProvinceEntity (not the real library): just a name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
