// Stand-in for AndroidPicker's CountyEntity (not the real library): just a name.
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
    private final String name;

    public CountyEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
