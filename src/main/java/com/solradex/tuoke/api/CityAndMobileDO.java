/*
 * Describes one province by name and numeric code, together with the list of its cities. Each city
 * is a name and numeric code in the nested ListCityDTO, and all values are read and written
 * through getters and setters.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class CityAndMobileDO implements Serializable {

    private List<ListCityDTO> listCity;

    public List<ListCityDTO> getListCity() {
        return listCity;
    }

    public void setListCity(List<ListCityDTO> listCity) {
        this.listCity = listCity;
    }

    /**
     * A static nested type, so instances exist without an enclosing CityAndMobileDO; the outer
     * object reaches them only through listCity.
     */
    public static class ListCityDTO {
        private String city;
        private int city_code;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getCity_code() {
            return city_code;
        }

        public void setCity_code(int city_code) {
            this.city_code = city_code;
        }
    }

    private String province;
    private int province_code;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public int getProvince_code() {
        return province_code;
    }

    public void setProvince_code(int province_code) {
        this.province_code = province_code;
    }
}
