package com.example.nzkjcdz.ui.bespeakmvp.view;

/**
 * 约桩 MVP 的界面一侧: the base of every contract's View.
 */
public interface IView {
}
