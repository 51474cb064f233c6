package com.beltetix.jinglekang.bean;

/**
 * A point of a device chart. Only named as the element type of an unused list in Fragment_2.
 */
public class GraphItem {
}
