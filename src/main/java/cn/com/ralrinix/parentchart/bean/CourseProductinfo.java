/*
 * Describes one product or course offer: ids, names, prices, a sale window, stock, images, buyers,
 * recommended products, related courses and child products. Some fields are public and some
 * private, but each one has a getter and a setter. getMainImageUrl is the only getter that changes
 * what it returns; every other getter hands back its field as stored, null included.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-null field, so writing an instance throws
 * NotSerializableException if a nested UserInfo, RefClass, ProductImage, SimpleProduct,
 * ExtremeSimpleUser or Course object is not itself Serializable.
 */
public class CourseProductinfo implements Serializable {

    private String classState;
    /**
     * This flag and isCurUserBuy below both default to false, so a product whose flags were never
     * set reads as not free and not bought.
     */
    private boolean isFree;
    private boolean isCurUserBuy;
    private String classStartDate;
    /**
     * Primitive counts and states such as this one start at 0, so an unset value cannot be told
     * apart from a real zero.
     */
    private int classShowCount;
    private int classShowOrderState;
    /**
     * anchorNameList and anchorList are set separately, and nothing here keeps the names in step
     * with the user objects.
     */
    private List<String> anchorNameList;
    private List<UserInfo> anchorList;
    private String shareTitle;
    /**
     * productId and sellerId are public, so setting them directly or through setProductId and
     * setSellerId has the same effect.
     */
    public String productId;//产品Id
    public String sellerId;//商家Id
    public String productName;//产品名称
    public String productCode;//商家自定义编码SKU
    public String productDescription;//产品简介
    public double productCost;//产品成本
    public double productPrice;//产品原价
    /**
     * productCost, productPrice, salePrice and hintPrice are separate doubles, and none is
     * computed from another here. Arithmetic on them as doubles can show rounding; for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double salePrice;//产品售价
    /**
     * saleStartDate and saleEndDate are stored exactly as given, and this class never compares
     * them.
     */
    public long saleStartDate;//发售开始日期
    public long saleEndDate;//发售结束日期
    public int productStatus;//产品状态 待审核 草稿 生效中 失效 归档
    public int productInventory;//产品库存数量
    public String mainImageUrl;
    public List<ProductImage> listImages;
    public String productType;//产品类型 课程 商品
    /**
     * totalBuyerCount is its own field and is not derived from listBuyers, so it can differ from
     * listBuyers.size().
     */
    public int totalBuyerCount;//购买机数量
    public List<SimpleProduct> listRecommandProducts;//推荐商品
    public String merchantSKU;
    public String productRefId;//普通商品的skuId
    public String productRefType;
    private RefClass refClass;
    public double hintPrice;
    public String productNotice;
    public UserInfo bdUser;//公司专员
    public String location;
    /**
     * gpsx and gpsy default to 0.0, so a product with no position set reads as the point 0, 0.
     */
    public double gpsx;
    public double gpsy;
    public List<ExtremeSimpleUser> listBuyers;
    /**
     * These bounds are held as given. Nothing here computes them from listChildrenProducts, so
     * they stay 0.0 until set, even when children exist.
     */
    public double maxChildrenProductPrice;
    public double minChildrenProductPrice;
    /**
     * Each child is a full CourseProductinfo, so a child can carry its own listChildrenProducts
     * and nesting can go deeper than one level.
     */
    private List<CourseProductinfo> listChildrenProducts;
    /**
     * productNature is a String, so its codes compare as text, such as "1", and not as numbers.
     */
    public String productNature;//1 儿童 2 家长
    /**
     * The field is held as a boolean, so it is true or false, and false when never set.
     */
    public boolean isRequrieAddress;//是否需要收货地址 1需要 0不需要
    public List<Course> listCourses;//普通商品显示信息
    /**
     * soldCount is kept apart from productInventory; setting one does not change the other.
     */
    private int soldCount;//已售数量
    private String productDescriptionUrl;
    private String productLandingPageUrl;
    private String preImageUrl;
    /**
     * maxProductPrice and minProductPrice are separate from the child-price bounds above, and
     * setting one pair leaves the other pair unchanged.
     */
    public double maxProductPrice;
    public double minProductPrice;

    public int getClassShowOrderState() {
        return classShowOrderState;
    }

    public void setClassShowOrderState(int classShowOrderState) {
        this.classShowOrderState = classShowOrderState;
    }

    /**
     * By JavaBeans naming these accessors form a property called free while the field is isFree.
     * The same holds for curUserBuy and requrieAddress.
     */
    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean free) {
        isFree = free;
    }

    public boolean isCurUserBuy() {
        return isCurUserBuy;
    }

    public void setCurUserBuy(boolean curUserBuy) {
        isCurUserBuy = curUserBuy;
    }

    public String getClassState() {
        return classState;
    }

    public void setClassState(String classState) {
        this.classState = classState;
    }

    public RefClass getRefClass() {
        return refClass;
    }

    public void setRefClass(RefClass refClass) {
        this.refClass = refClass;
    }

    public List<UserInfo> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<UserInfo> anchorList) {
        this.anchorList = anchorList;
    }

    /**
     * The getter returns the stored list itself, so a caller that adds to it or removes from it
     * changes this product's children.
     */
    public List<CourseProductinfo> getListChildrenProducts() {
        return listChildrenProducts;
    }

    public void setListChildrenProducts(List<CourseProductinfo> listChildrenProducts) {
        this.listChildrenProducts = listChildrenProducts;
    }

    public String getClassStartDate() {
        return classStartDate;
    }

    public void setClassStartDate(String classStartDate) {
        this.classStartDate = classStartDate;
    }

    public int getClassShowCount() {
        return classShowCount;
    }

    public void setClassShowCount(int classShowCount) {
        this.classShowCount = classShowCount;
    }

    public List<String> getAnchorNameList() {
        return anchorNameList;
    }

    public void setAnchorNameList(List<String> anchorNameList) {
        this.anchorNameList = anchorNameList;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getProductLandingPageUrl() {
        return productLandingPageUrl;
    }

    public void setProductLandingPageUrl(String productLandingPageUrl) {
        this.productLandingPageUrl = productLandingPageUrl;
    }

    public UserInfo getBdUser() {
        return bdUser;
    }

    public void setBdUser(UserInfo bdUser) {
        this.bdUser = bdUser;
    }

    public String getProductDescriptionUrl() {
        return productDescriptionUrl;
    }

    public void setProductDescriptionUrl(String productDescriptionUrl) {
        this.productDescriptionUrl = productDescriptionUrl;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getProductRefType() {
        return productRefType;
    }

    public void setProductRefType(String productRefType) {
        this.productRefType = productRefType;
    }

    public String getProductRefId() {
        return productRefId;
    }

    public void setProductRefId(String productRefId) {
        this.productRefId = productRefId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public double getProductCost() {
        return productCost;
    }

    public void setProductCost(double productCost) {
        this.productCost = productCost;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public long getSaleStartDate() {
        return saleStartDate;
    }

    public void setSaleStartDate(long saleStartDate) {
        this.saleStartDate = saleStartDate;
    }

    public long getSaleEndDate() {
        return saleEndDate;
    }

    public void setSaleEndDate(long saleEndDate) {
        this.saleEndDate = saleEndDate;
    }

    public int getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(int productStatus) {
        this.productStatus = productStatus;
    }

    public int getProductInventory() {
        return productInventory;
    }

    public void setProductInventory(int productInventory) {
        this.productInventory = productInventory;
    }

    public List<ProductImage> getListImages() {
        return listImages;
    }

    public void setListImages(List<ProductImage> listImages) {
        this.listImages = listImages;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getMerchantSKU() {
        return merchantSKU;
    }

    public void setMerchantSKU(String merchantSKU) {
        this.merchantSKU = merchantSKU;
    }

    public double getHintPrice() {
        return hintPrice;
    }

    public void setHintPrice(double hintPrice) {
        this.hintPrice = hintPrice;
    }

    public String getProductNotice() {
        return productNotice;
    }

    public void setProductNotice(String productNotice) {
        this.productNotice = productNotice;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public double getGpsx() {
        return gpsx;
    }

    public void setGpsx(double gpsx) {
        this.gpsx = gpsx;
    }

    public double getGpsy() {
        return gpsy;
    }

    public void setGpsy(double gpsy) {
        this.gpsy = gpsy;
    }

    public List<ExtremeSimpleUser> getListBuyers() {
        return listBuyers;
    }

    public void setListBuyers(List<ExtremeSimpleUser> listBuyers) {
        this.listBuyers = listBuyers;
    }

    public int getTotalBuyerCount() {
        return totalBuyerCount;
    }

    public void setTotalBuyerCount(int totalBuyerCount) {
        this.totalBuyerCount = totalBuyerCount;
    }

    public List<SimpleProduct> getListRecommandProducts() {
        return listRecommandProducts;
    }

    public void setListRecommandProducts(List<SimpleProduct> listRecommandProducts) {
        this.listRecommandProducts = listRecommandProducts;
    }

    public double getMaxChildrenProductPrice() {
        return maxChildrenProductPrice;
    }

    public void setMaxChildrenProductPrice(double maxChildrenProductPrice) {
        this.maxChildrenProductPrice = maxChildrenProductPrice;
    }

    public double getMinChildrenProductPrice() {
        return minChildrenProductPrice;
    }

    public void setMinChildrenProductPrice(double minChildrenProductPrice) {
        this.minChildrenProductPrice = minChildrenProductPrice;
    }

    public String getProductNature() {
        return productNature;
    }

    public void setProductNature(String productNature) {
        this.productNature = productNature;
    }

    public boolean isRequrieAddress() {
        return isRequrieAddress;
    }

    public void setRequrieAddress(boolean requrieAddress) {
        isRequrieAddress = requrieAddress;
    }

    public List<Course> getListCourses() {
        return listCourses;
    }

    public void setListCourses(List<Course> listCourses) {
        this.listCourses = listCourses;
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

    public double getMaxProductPrice() {
        return maxProductPrice;
    }

    public void setMaxProductPrice(double maxProductPrice) {
        this.maxProductPrice = maxProductPrice;
    }

    public double getMinProductPrice() {
        return minProductPrice;
    }

    public void setMinProductPrice(double minProductPrice) {
        this.minProductPrice = minProductPrice;
    }

    public String getMainImageUrl() {
        // An unset image link comes back as an empty string, so callers can pass it on without a
        // null check. setMainImageUrl(null) still stores null, and the public field itself can
        // still be null when read directly.
        return mainImageUrl==null?"":mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }
}
