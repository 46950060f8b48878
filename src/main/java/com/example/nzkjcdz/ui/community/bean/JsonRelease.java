/*
 * Plain holder for a new post's text, label names, label ids and images.
 */
package com.example.nzkjcdz.ui.community.bean;

import java.util.List;

public class JsonRelease {

    public String content;
    public List<String> labels;
    public List<Integer> labelsIds;
    public List<String> images;

}
