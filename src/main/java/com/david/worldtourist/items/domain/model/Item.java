/*
 * Mutable, Serializable record for one place or event shown in the items list. Every field starts
 * with a non-null default, so SearchItems and ItemsAdapter can concatenate text without null
 * checks as long as setters are never given null. The two lists have no setters; callers fill them
 * through the getters, which hand back the live lists.
 */
package com.david.worldtourist.items.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Item implements Serializable {

    /**
     * ItemsAdapter keys its selection on id, so two items with the same id are highlighted
     * together.
     */
    private String id = "";
    private String name = "";
    private ItemCategory category = ItemCategory.SITES;
    /**
     * Items left unset sit at 0,0, and GetItems measures them from that point. With a search
     * origin at latitude 40, longitude 0, such an item lies about 4448 km away and falls outside
     * any smaller radius.
     */
    private GeoCoordinate coordinate = new GeoCoordinate(0, 0);
    private String address = "";
    private String iconUrl = "";
    private final List<String> photos = new ArrayList<>();
    private String description = "";
    private String phone = "";
    private String web = "";
    private String date = "";
    private String time = "";
    private String timetable = "";
    private String ticket = "";
    /**
     * SearchItems reads this list through its toString, so each entry becomes searchable text.
     */
    private final List<String> types = new ArrayList<>();
    private ItemUserFilter userFilter = ItemUserFilter.NONE;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemCategory getCategory() {
        return category;
    }

    public void setCategory(ItemCategory category) {
        this.category = category;
    }

    public GeoCoordinate getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(GeoCoordinate coordinate) {
        this.coordinate = coordinate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the list itself, not a copy; adding to it changes this Item.
     */
    public List<String> getPhotos() {
        return photos;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimetable() {
        return timetable;
    }

    public void setTimetable(String timetable) {
        this.timetable = timetable;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public List<String> getTypes() {
        return types;
    }

    public ItemUserFilter getUserFilter() {
        return userFilter;
    }

    public void setUserFilter(ItemUserFilter userFilter) {
        this.userFilter = userFilter;
    }
}
