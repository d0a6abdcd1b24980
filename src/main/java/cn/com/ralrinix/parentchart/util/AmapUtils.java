/*
 * Computes the great-circle distance between two latitude/longitude points. Each point becomes a
 * vector on a unit sphere, and the straight chord between the two vectors is turned into an arc
 * length.
 */
package cn.com.ralrinix.parentchart.util;

import com.amap.api.maps.model.LatLng;

/**
 * 功能描述: 高德地图距离相关工具包
 *
 */
public class AmapUtils {
    
    public static double calculateLineDistance(LatLng start, LatLng end) {
        // A null argument for either point throws before any math is done.
        if ((start == null) || (end == null)) {
            throw new IllegalArgumentException("非法坐标值，不能为null");
        }
        double startLng = start.longitude;
        double startLat = start.latitude;
        double endLng = end.longitude;
        double endLat = end.latitude;
        double dx, dy, dz;
        // The factor is π/180, which converts degrees to radians.
        startLng *= 0.01745329251994329D;
        startLat *= 0.01745329251994329D;
        endLng *= 0.01745329251994329D;
        endLat *= 0.01745329251994329D;
        double fdlat = Math.sin(startLat);
        double fdlon = Math.sin(startLng);
        double fclat = Math.cos(startLat);
        double fclon = Math.cos(startLng);
        double sdlat = Math.sin(endLat);
        double sdlon = Math.sin(endLng);
        double sclat = Math.cos(endLat);
        double sclon = Math.cos(endLng);
        double[] firstDis = new double[3];
        double[] secondDis = new double[3];
        // The unit vector is (cos lat·cos lng, cos lat·sin lng, sin lat), and the end point gets
        // the same form below.
        firstDis[0] = (fclat * fclon);
        firstDis[1] = (fclat * fdlon);
        firstDis[2] = (fdlat);
        secondDis[0] = (sclat * sclon);
        secondDis[1] = (sclat * sdlon);
        secondDis[2] = sdlat;

        dx = firstDis[0] - secondDis[0];
        dy = firstDis[1] - secondDis[1];
        dz = firstDis[2] - secondDis[2];
        // For a chord c, the central angle is 2·asin(c/2), and the constant is 2R with R ≈ 6 371
        // 000 m. Example: (0,0) to (0,90) gives the vectors (1,0,0) and (0,1,0), so c = √2,
        // asin(√2/2) = π/4, and the result is ≈ 10 007 543 m.
        return Math.asin(Math.sqrt(dx * dx + dy * dy + dz * dz) / 2.0D) * 1.27420015798544E7D;
    }
}
