/*
 * Carries one order's header values, parties, shipment, address and product lines as plain fields,
 * with the nested OrderShipment type holding the carrier pair. Nothing is computed: each getter
 * returns what the matching setter last stored, and unset fields stay null, 0 or 0.0. The product
 * summary fields at the top level sit beside productList and are set on their own, so they need
 * not match any line in it.
 */
package cn.com.ralrinix.parentchart.bean;

import java.util.List;

/**
 * An order as the order list and detail return it.
 */
public class OrderDetaiInfo {
    private String orderId;
    private String orderCode;
    private String orderType;
    private String orderStatus;
    /**
     * An int, so an unset category reads as 0 and cannot be told apart from a real 0.
     */
    private int category;
    /**
     * Both date longs default to 0 when never set, which is the same value as a date explicitly
     * set to 0.
     */
    private long createDate;
    private long paymentDate;
    private String paymentChannel;
    /**
     * A plain int snapshot: the class has no clock or timer, so the value changes only when
     * setLeftPayTime is called again.
     */
    private int leftPayTime;
    /**
     * Held as a double, so sums of amounts carry binary rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004 rather than 0.3.
     */
    private double totalAmount;
    /**
     * Set independently of productList, so it is not recomputed from the lines' item counts when
     * the list changes.
     */
    private int totalItemCount;
    private String customerPhoneNumber;
    private String parentProductId;
    private String parentProductName;
    private String parentProductImageUrl;
    private String productName;
    private String productVariation;
    /**
     * vendor and bdUser are separate references of the same type; setting one leaves the other
     * untouched, and both may point at one shared UserInfo.
     */
    private UserInfo vendor;
    private UserInfo bdUser;
    /**
     * Null until set, and getOrderShipment returns the field as is, so callers reading the carrier
     * or shipment code must check it first.
     */
    private OrderShipment orderShipment;
    private AddressInfo orderAdress;
    /**
     * productList and extCodeList are stored and returned by reference, not copied, so changes
     * made through a getter's result show up in this order.
     */
    private List<OrderItemProduct> productList;
    private List<ProductInfo> extCodeList;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(long paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(String paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public int getLeftPayTime() {
        return leftPayTime;
    }

    public void setLeftPayTime(int leftPayTime) {
        this.leftPayTime = leftPayTime;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public void setCustomerPhoneNumber(String customerPhoneNumber) {
        this.customerPhoneNumber = customerPhoneNumber;
    }

    public String getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(String parentProductId) {
        this.parentProductId = parentProductId;
    }

    public String getParentProductName() {
        return parentProductName;
    }

    public void setParentProductName(String parentProductName) {
        this.parentProductName = parentProductName;
    }

    public String getParentProductImageUrl() {
        return parentProductImageUrl;
    }

    public void setParentProductImageUrl(String parentProductImageUrl) {
        this.parentProductImageUrl = parentProductImageUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductVariation() {
        return productVariation;
    }

    public void setProductVariation(String productVariation) {
        this.productVariation = productVariation;
    }

    public UserInfo getVendor() {
        return vendor;
    }

    public void setVendor(UserInfo vendor) {
        this.vendor = vendor;
    }

    public UserInfo getBdUser() {
        return bdUser;
    }

    public void setBdUser(UserInfo bdUser) {
        this.bdUser = bdUser;
    }

    public OrderShipment getOrderShipment() {
        return orderShipment;
    }

    public void setOrderShipment(OrderShipment orderShipment) {
        this.orderShipment = orderShipment;
    }

    public AddressInfo getOrderAdress() {
        return orderAdress;
    }

    public void setOrderAdress(AddressInfo orderAdress) {
        this.orderAdress = orderAdress;
    }

    public List<OrderItemProduct> getProductList() {
        return productList;
    }

    /**
     * Replaces the whole list reference; passing null clears it rather than keeping the old list.
     */
    public void setProductList(List<OrderItemProduct> productList) {
        this.productList = productList;
    }

    public List<ProductInfo> getExtCodeList() {
        return extCodeList;
    }

    public void setExtCodeList(List<ProductInfo> extCodeList) {
        this.extCodeList = extCodeList;
    }

    /**
     * The carrier and tracking code of a shipped order.
     */
    public static class OrderShipment {
        /**
         * OrderShipment is a static nested class, so an instance needs no enclosing OrderDetaiInfo
         * and can be created and shared on its own; both strings are null until set.
         */
        private String carrierName;
        private String shipmentCode;

        public String getCarrierName() {
            return carrierName;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public String getShipmentCode() {
            return shipmentCode;
        }

        public void setShipmentCode(String shipmentCode) {
            this.shipmentCode = shipmentCode;
        }
    }
}
