package com.baidu.lbsapi.tools;

/**
 * Stand-in for the Baidu panorama SDK's coordinate converter: turns a GCJ-02 point (x longitude,
 * y latitude) into Baidu's BD-09 by the published GCJ-02 to BD-09 formula.
 */
public class CoordinateConverter {

    public enum COOR_TYPE {
        COOR_TYPE_GCJ02
    }

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    public static Point converter(COOR_TYPE from, Point point) {
        double x = point.x;
        double y = point.y;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new Point(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
