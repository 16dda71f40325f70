package com.telsatra.motunhomeyh.bean;

/**
 * The external weather API's answer; no field of it is read.
 */
public class WeatherBean {
}
