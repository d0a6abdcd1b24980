/*
 * Holds one live class product: id, name, code, two image URLs, two prices, sold count, publish
 * time, product status and class state. Each String getter turns null into an empty string, so
 * callers can show or compare values directly. Numeric fields read as zero until set. Unlike
 * several neighbouring beans, this class does not implement Serializable.
 */
package cn.com.ralrinix.parentchart.bean;

public class LiveClassModel {
    private String productId;//商品ID
    private String productName;//商品名称
    private String productCode;//商品编码
    private String preImageUrl;//轮播图第一张
    private String mainImageUrl;//主图
    /**
     * Each price is stored and returned as given. The class does not check or order
     * minProductPrice against maxProductPrice.
     */
    private double minProductPrice;//原价
    private double maxProductPrice;//现价
    /**
     * Primitive int, so an unset count reads 0.
     */
    private int soldCount;//销售数量
    /**
     * Primitive long that reads 0 until set. The class neither converts it nor states its unit.
     */
    private long publishDateTime;//上线时间


    /**
     * Kept as a String, not an int. Code that branches on status must compare string values, and
     * an unset status reads as an empty string through the getter.
     */
    private String productStatus;//上线状态加入购物车	预售 4	已上线 3	已下线	2	已终止	1	"0，限制中"	"0，限制中"
    /**
     * Also a String, so checks against it are text comparisons. A null state and an empty state
     * both read back as "".
     */
    private String classState;//直播状态 true	"直播中 true	直播结束后 false	"报名中 false	开始前 false	开始后 false




    public String getProductId() {
        // Null becomes an empty string here and in the other String getters below, so a product
        // with no id returns "" rather than null.
        return productId == null ?"":productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName == null ?"":productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode == null ?"":productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPreImageUrl() {
        return preImageUrl == null ?"":preImageUrl;
    }

    public void setPreImageUrl(String preImageUrl) {
        this.preImageUrl = preImageUrl;
    }

    public String getMainImageUrl() {
        return mainImageUrl == null ?"":mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public double getMinProductPrice() {
        return minProductPrice;
    }

    public void setMinProductPrice(double minProductPrice) {
        this.minProductPrice = minProductPrice;
    }

    public double getMaxProductPrice() {
        return maxProductPrice;
    }

    public void setMaxProductPrice(double maxProductPrice) {
        this.maxProductPrice = maxProductPrice;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }


    public long getPublishDateTime() {
        return publishDateTime;
    }

    public void setPublishDateTime(long publishDateTime) {
        this.publishDateTime = publishDateTime;
    }

    public String getProductStatus() {
        return productStatus == null ?"":productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }

    public String getClassState() {
        return classState == null ?"":classState;
    }

    public void setClassState(String classState) {
        this.classState = classState;
    }
}
