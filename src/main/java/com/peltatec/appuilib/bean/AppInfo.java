/*
 * Plain holder with public mutable fields and no logic; every field is null until something sets
 * it.
 */
package com.peltatec.appuilib.bean;

/**
 * A promoted app: its texts, where to get it, and its banner image (a drawable of the app by
 * localImageName, else defaultImageName while bigImageUrl loads).
 */
public class AppInfo
{
    public String name;
    public String description;
    public String iconUrl;
    public String downloadUrl;
    public String localImageName;
    public String defaultImageName;
    public String bigImageUrl;
}
