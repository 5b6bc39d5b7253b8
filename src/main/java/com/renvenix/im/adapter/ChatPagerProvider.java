/*
 * Builds the ViewPager page lists for the chat panels. Each face set is cut into GridViews of a
 * fixed size by counting the entries of its name array, and the select panel is a single
 * four-column grid. Every page is a new GridView whose adapter gets the handler and, for face
 * sets, the index range it covers.
 */
package com.renvenix.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.im.handler.GoloHandler;
import com.renvenix.padII.R;

import java.util.ArrayList;

/**
 * The pages of the chat's panels: each face set in grids (yellow faces 20 a page with the delete
 * key, the picture faces 8 a page), and the "more" grid.
 */
public class ChatPagerProvider {
    private static final int FACES_PER_PAGE = 20;
    private static final int PICTURES_PER_PAGE = 8;

    public static ArrayList<View> getFaceGridView(GoloHandler handler) {
        return pages(handler, FaceAdapter.Type.yellow, R.array.face_name, FACES_PER_PAGE, 7);
    }

    public static ArrayList<View> getGooseFaceGridView(GoloHandler handler) {
        return pages(handler, FaceAdapter.Type.goose, R.array.face_goose_name, PICTURES_PER_PAGE, 4);
    }

    public static ArrayList<View> getGayFaceGridView(GoloHandler handler) {
        return pages(handler, FaceAdapter.Type.gay, R.array.face_gay_name, PICTURES_PER_PAGE, 4);
    }

    public static ArrayList<View> getCarFaceGridView(GoloHandler handler) {
        return pages(handler, FaceAdapter.Type.car, R.array.face_car_name, PICTURES_PER_PAGE, 4);
    }

    public static ArrayList<View> getSelectGridView(Context context, GoloHandler handler, String id, int type) {
        ArrayList<View> pages = new ArrayList<View>();
        pages.add(grid(context, new SelectAdapter(context, handler, id, type), 4));
        return pages;
    }

    private static ArrayList<View> pages(GoloHandler handler, FaceAdapter.Type type, int names,
            int perPage, int columns) {
        // The face pages read resources through ApplicationConfig.context rather than a passed-in
        // context, so that static field must already be set when these methods run.
        Context context = ApplicationConfig.context;
        int count = context.getResources().getStringArray(names).length;
        ArrayList<View> pages = new ArrayList<View>();
        // One page per perPage names: 30 names at 20 a page give the ranges 0..20 and 20..40, so
        // the last range may run past count, and 0 names give an empty list.
        for (int begin = 0; begin < count; begin += perPage) {
            pages.add(grid(context, new FaceAdapter(context, handler, type, begin, begin + perPage), columns));
        }
        return pages;
    }

    private static GridView grid(Context context, BaseAdapter adapter, int columns) {
        GridView grid = new GridView(context);
        grid.setNumColumns(columns);
        grid.setAdapter(adapter);
        return grid;
    }
}
