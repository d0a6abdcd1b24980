/*
 * Holds one product: identity and naming, location and distance, several min/max price pairs,
 * scores with their display names, stock and sales counts, vendor and seller data, GPS
 * coordinates, variation type/value pairs, nested child products and order-form requirement flags.
 * It is a plain serializable holder, and every accessor reads or writes a single field with no
 * computation, defaults or checks. Products nest through childProductList, the two course child
 * lists and defaultChildProduct, all of which hold SimpleProduct again, so one instance can carry
 * a whole tree.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

public class SimpleProduct implements Serializable {

    /**
     * Many fields are public and also have accessors, while others are private. Both paths read
     * and write the same storage, and because the setters contain no logic, writing a field
     * directly skips nothing.
     */
    public String productId;
    public String productName;
    public String productNature;
    public String productLocation;
    public String productLandingPageUrl;
    /**
     * Numeric fields default to 0 or 0.0 when they are absent, which reads the same as a real
     * zero; for example, an unset salePrice returns 0.0 from getSalePrice.
     */
    public double distance;
    /**
     * The hint and product price pairs are stored as independent values, with no check that the
     * minimum is at most the maximum.
     */
    public double maxHintPrice;
    public double minHintPrice;
    public double minProductPrice;
    public double maxProductPrice;
    public String mainImageUrl;
    public String sellerId;
    public double salePrice;

    public String freshScoreName;
    public String parentScoreName;
    public String reviewScoreName;
    private int soldCount;
    public int productInventory;
    public double freshScore;
    public double parentScore;
    public double reviewScore;
    /**
     * 0:单一产品
     * 1:组合产品
     * 2:组合产品的子产品
     */
    private int category;
    private String preImageUrl;

    /**
     * vendor is public and bdUser is private. Each holds a UserInfo reference exactly as given, so
     * one shared instance is seen by every product that holds it.
     */
    public UserInfo vendor;
    private UserInfo bdUser;
    /**
     * gpsx and gpsy are plain doubles with no range check, and they read 0.0 when unset.
     */
    private double gpsx;
    private double gpsy;

    /**
     * Java serialization of this object also writes every object reachable from these fields.
     * Serializing therefore succeeds only if each non-null Variation, UserInfo, AddressInfo and
     * child product is itself serializable.
     */
    private List<Variation> listVariations;
    /**
     * Refers to another SimpleProduct, so products can nest here. Java serialization writes a
     * product that refers back to itself as one object rather than looping.
     */
    private SimpleProduct defaultChildProduct;
    /**
     * @desc 下规划师订单时候的地址
     */
    private AddressInfo orderAdress;

    public double getFreshScore() {
        return freshScore;
    }

    public void setFreshScore(double freshScore) {
        this.freshScore = freshScore;
    }

    public double getParentScore() {
        return parentScore;
    }

    public void setParentScore(double parentScore) {
        this.parentScore = parentScore;
    }

    public double getReviewScore() {
        return reviewScore;
    }

    public void setReviewScore(double reviewScore) {
        this.reviewScore = reviewScore;
    }

    public double getGpsy() {
        return gpsy;
    }

    public void setGpsy(double gpsy) {
        this.gpsy = gpsy;
    }

    public double getGpsx() {
        return gpsx;
    }

    public void setGpsx(double gpsx) {
        this.gpsx = gpsx;
    }

    /**
     * 商品CMS介绍页
     */
    private String productContentPageUrl;

    /**
     * 组合产品时，子产品列表集合
     */
    public List<SimpleProduct> childProductList;

    /**
     * These are two more child lists alongside childProductList, each holding SimpleProduct.
     * Nothing in this class keeps them consistent with childProductList or with each other.
     */
    private List<SimpleProduct> listChildProductSingleCourse;
    private List<SimpleProduct> listChildProductGroupCourse;

    /**
     * These are three fixed slots of variation type and value. A fourth pair would need new
     * fields, and unused slots stay null.
     */
    private String variationType1;
    private String variationValue1;

    private String variationType2;
    private String variationValue2;

    private String variationType3;
    private String variationValue3;

    public UserInfo getBdUser() {
        return bdUser;
    }

    public void setBdUser(UserInfo bdUser) {
        this.bdUser = bdUser;
    }

    public String getProductNature() {
        return productNature;
    }

    public void setProductNature(String productNature) {
        this.productNature = productNature;
    }

    public double getMinHintPrice() {
        return minHintPrice;
    }

    public void setMinHintPrice(double minHintPrice) {
        this.minHintPrice = minHintPrice;
    }

    public double getMaxHintPrice() {
        return maxHintPrice;
    }

    public void setMaxHintPrice(double maxHintPrice) {
        this.maxHintPrice = maxHintPrice;
    }

    public String getProductContentPageUrl() {
        return productContentPageUrl;
    }

    public void setProductContentPageUrl(String productContentPageUrl) {
        this.productContentPageUrl = productContentPageUrl;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public UserInfo getVendor() {
        return vendor;
    }

    public void setVendor(UserInfo vendor) {
        this.vendor = vendor;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductLocation() {
        return productLocation;
    }

    public void setProductLocation(String productLocation) {
        this.productLocation = productLocation;
    }

    public String getProductLandingPageUrl() {
        return productLandingPageUrl;
    }

    public void setProductLandingPageUrl(String productLandingPageUrl) {
        this.productLandingPageUrl = productLandingPageUrl;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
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

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    /**
     * Returns the stored list itself, so callers that change it change this product's child list,
     * and null comes back when none was set.
     */
    public List<SimpleProduct> getChildProductList() {
        return childProductList;
    }

    public void setChildProductList(List<SimpleProduct> childProductList) {
        this.childProductList = childProductList;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getProductInventory() {
        return productInventory;
    }

    public void setProductInventory(int productInventory) {
        this.productInventory = productInventory;
    }

    public List<SimpleProduct> getListChildProductSingleCourse() {
        return listChildProductSingleCourse;
    }

    public void setListChildProductSingleCourse(List<SimpleProduct> listChildProductSingleCourse) {
        this.listChildProductSingleCourse = listChildProductSingleCourse;
    }

    public List<SimpleProduct> getListChildProductGroupCourse() {
        return listChildProductGroupCourse;
    }

    public void setListChildProductGroupCourse(List<SimpleProduct> listChildProductGroupCourse) {
        this.listChildProductGroupCourse = listChildProductGroupCourse;
    }

    /**
     * Boolean fields default to false. A product never told otherwise therefore reads as not
     * containing all courses, not bought by the current user, and not requiring a date, an address
     * or a remark.
     */
    private boolean isContainAllCourse;

    public boolean isContainAllCourse() {
        return isContainAllCourse;
    }

    public void setContainAllCourse(boolean containAllCourse) {
        isContainAllCourse = containAllCourse;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    public String getPreImageUrl() {
        return preImageUrl;
    }

    public void setPreImageUrl(String preImageUrl) {
        this.preImageUrl = preImageUrl;
    }

    /**
     * tip is declared after its accessors, as are isCurUserBuy, isRequrieDate, isRequrieAddress
     * and isRequireRemark. Declaration order has no effect on how Java fields behave.
     */
    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    private String tip;

    public String getVariationType1() {
        return variationType1;
    }

    public void setVariationType1(String variationType1) {
        this.variationType1 = variationType1;
    }

    public String getVariationValue1() {
        return variationValue1;
    }

    public void setVariationValue1(String variationValue1) {
        this.variationValue1 = variationValue1;
    }

    public String getVariationType2() {
        return variationType2;
    }

    public void setVariationType2(String variationType2) {
        this.variationType2 = variationType2;
    }

    public String getVariationValue2() {
        return variationValue2;
    }

    public void setVariationValue2(String variationValue2) {
        this.variationValue2 = variationValue2;
    }

    public String getVariationType3() {
        return variationType3;
    }

    public void setVariationType3(String variationType3) {
        this.variationType3 = variationType3;
    }

    public String getVariationValue3() {
        return variationValue3;
    }

    public void setVariationValue3(String variationValue3) {
        this.variationValue3 = variationValue3;
    }

    /**
     * May return null, so a caller walking defaultChildProduct chains must stop at null. A chain
     * that loops back to an earlier product would never end.
     */
    public SimpleProduct getDefaultChildProduct() {
        return defaultChildProduct;
    }

    public void setDefaultChildProduct(SimpleProduct defaultChildProduct) {
        this.defaultChildProduct = defaultChildProduct;
    }

    public List<Variation> getListVariations() {
        return listVariations;
    }

    public void setListVariations(List<Variation> listVariations) {
        this.listVariations = listVariations;
    }

    public boolean isCurUserBuy() {
        return isCurUserBuy;
    }

    public void setCurUserBuy(boolean curUserBuy) {
        isCurUserBuy = curUserBuy;
    }

    private boolean isCurUserBuy;

    /**
     * An unset category reads 0, the value its field comment gives for a single product. Ints
     * outside 0 to 2 are stored unchanged.
     */
    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getFreshScoreName() {
        return freshScoreName;
    }

    public void setFreshScoreName(String freshScoreName) {
        this.freshScoreName = freshScoreName;
    }

    public String getParentScoreName() {
        return parentScoreName;
    }

    public void setParentScoreName(String parentScoreName) {
        this.parentScoreName = parentScoreName;
    }

    public String getReviewScoreName() {
        return reviewScoreName;
    }

    public void setReviewScoreName(String reviewScoreName) {
        this.reviewScoreName = reviewScoreName;
    }

    public boolean isRequrieDate() {
        return isRequrieDate;
    }

    public void setRequrieDate(boolean requrieDate) {
        isRequrieDate = requrieDate;
    }

    private boolean isRequrieDate;

    /**
     * Returns the stored AddressInfo reference or null. The field itself is returned, so edits
     * made through it change this product's order address.
     */
    public AddressInfo getOrderAdress() {
        return orderAdress;
    }

    public void setOrderAdress(AddressInfo orderAdress) {
        this.orderAdress = orderAdress;
    }

    public boolean isRequrieAddress() {
        return isRequrieAddress;
    }

    public void setRequrieAddress(boolean requrieAddress) {
        isRequrieAddress = requrieAddress;
    }

    private boolean isRequrieAddress;

    /**
     * The five boolean flags here and above are independent, and setting one never changes
     * another.
     */
    public boolean isRequireRemark() {
        return isRequireRemark;
    }

    public void setRequireRemark(boolean requireRemark) {
        isRequireRemark = requireRemark;
    }

    private boolean isRequireRemark;
}
