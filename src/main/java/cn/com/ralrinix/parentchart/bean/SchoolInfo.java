/*
 * Collects every value a school screen may show into one Serializable holder with over seventy
 * fields and no logic; each getter returns what its setter stored, and fields never set stay null,
 * false, 0 or 0.0. Different responses fill different subsets, so any list or nested object may be
 * null and readers must check before use. Counts such as followNumber and relateSchoolCount are
 * stored apart from the lists they might describe, and nothing keeps them in step. Serializing an
 * instance walks every non-null reference, so each nested type must be serializable; Java
 * serialization writes a shared or cyclic reference once and restores it as shared.
 */
package cn.com.ralrinix.parentchart.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A school as the school endpoints return it: its detail, a map entry or a search result.
 */
public class SchoolInfo implements Serializable {
    /**
     * The class overrides neither equals nor hashCode, so two SchoolInfo objects with the same
     * schoolID are still different keys in a HashSet or HashMap.
     */
    private String schoolID;
    private String name;
    /**
     * Stored beside name with no link between them; setting one never changes the other.
     */
    private String partName;
    /**
     * schoolType, schoolNature, schoolLevel and educationLength are free strings, not enums, so
     * any text is accepted and comparisons must use equals.
     */
    private String schoolType;
    private String schoolNature;
    private String schoolLevel;
    private String educationLength;
    /**
     * address, city and district are independent strings, and city and district are not checked
     * against any SchoolCity data.
     */
    private String address;
    private String city;
    private String district;
    /**
     * gpsx and gpsy default to 0.0, so a school whose coordinates were never set reads as the
     * point 0.0, 0.0 and cannot be told apart from one set there on purpose.
     */
    private double gpsx;
    private double gpsy;
    /**
     * distance (int) and distances (double) are two fields with separate accessors; setting one
     * leaves the other at its old value, e.g. setDistances(1.5) leaves getDistance() at 0 if it
     * was never set.
     */
    private int distance;
    private double distances;
    /**
     * Image URLs are stored as given; flagUrl and selectedFlagUrl are separate strings, and this
     * class does not choose between them.
     */
    private String mainImageUrl;
    private String flagUrl;
    private String selectedFlagUrl;
    /**
     * The text fields from here to courseSystem are plain strings with no parsing.
     */
    private String latestNews;
    private String simpleSchoolSubject;
    private String source;
    private String schoolArea;
    /**
     * A String, not a date or number, so it is kept verbatim and cannot be sorted by time without
     * parsing.
     */
    private String establishTime;
    /**
     * Also a String, so sorting by it compares text: "10" sorts before "9".
     */
    private String rangNumber;
    private String feeDesciption;
    private String teacherFaculty;
    private String courseSystem;
    /**
     * followed and followNumber are independent: flipping followed does not change followNumber,
     * so a count of 12 stays 12 after setFollowed(true) unless the caller updates it too.
     */
    private boolean followed;
    private int followNumber;
    /**
     * haveBus and busNoteId are set apart, so busNoteId can be null even when haveBus is true.
     */
    private boolean haveBus;
    private String busNoteId;
    private boolean tobin;
    /**
     * Each be* flag sits next to a name and a description string; the flag and the strings are not
     * checked against each other, so a false flag can coexist with a non-null name.
     */
    private boolean beBusinessGroup;
    private String businessGroup;
    private String businessGroupDescription;
    private boolean beStudyArea;
    private String studyArea;
    private String studyAreaDescription;
    private boolean haveSpecialist;
    /**
     * Because the field name begins with set, its setter is setSetScheduleWarning and its getter
     * isSetScheduleWarning; JavaBeans introspection still sees a property called
     * setScheduleWarning.
     */
    private boolean setScheduleWarning;
    /**
     * Stored apart from listRelateSchools and relatedSchools, so it can differ from their sizes;
     * e.g. a count of 5 can sit beside a null or three-element list.
     */
    private int relateSchoolCount;
    /**
     * An int that defaults to 0, which is also a possible real value.
     */
    private int enrollClassNumber;
    /**
     * The URL fields that follow are stored as given with no validation, and any of them may be
     * null.
     */
    private String schoolLandingUrl;
    private String schoolInfoCorrectUrl;
    private String admissionGuidePageUrl;
    private String schoolAdmissionTopicUrl;
    private String schoolSubjectPageUrl;
    private String schoolAbilityEvaluationExtUrl;
    /**
     * The underscore stays in the bean property name, so reflective lookups must use
     * schoolRefProduct_ProductId exactly.
     */
    private String schoolRefProduct_ProductId;
    /**
     * feeView, publicContact and surroundingPrice are single nested objects, each null until set;
     * PublicContact is the nested class at the end of SchoolInfo.
     */
    private FeeView feeView;
    private PublicContact publicContact;
    private SurroundHouseBean surroundingPrice;
    /**
     * The field and its type share the name listSchoolQuestions; in an expression the simple name
     * means the field, so inside this class a static member of that type cannot be reached as
     * listSchoolQuestions.x.
     */
    private listSchoolQuestions listSchoolQuestions;
    /**
     * relatedSchools (RelatedSchoolInfo) and listRelateSchools (SchoolInfo) are distinct lists of
     * different types, and filling one does not fill the other.
     */
    private List<RelatedSchoolInfo> relatedSchools;
    private List<ImageInfo> listImages;
    /**
     * listSpecialist and listActiveUsers are separate UserInfo lists. haveSpecialist is not
     * derived from listSpecialist, so it can be true while the list is empty.
     */
    private List<UserInfo> listSpecialist;
    private List<SchoolTag> tagList;
    private List<UserInfo> listActiveUsers;
    /**
     * listQuestions, listSimpleQuestions and the listSchoolQuestions object are three separate
     * places for questions, each set on its own.
     */
    private List<QuestionListInfo> listQuestions;
    private List<phoneinfo> listContacts;
    /**
     * Holds SchoolInfo objects, so instances can nest inside each other without limit; code that
     * walks these lists recursively needs a depth limit or a visited set in case a school appears
     * in its own list.
     */
    private List<SchoolInfo> listRelateSchools;
    /**
     * Groups entries by year through SchoolErrollmentInfo, while listAdmissions holds
     * ErrollMentInfo entries directly; the two are not kept in step.
     */
    private List<SchoolErrollmentInfo> listSchoolErollmentSettingsByYear;
    private List<ErrollMentInfo> listAdmissions;
    /**
     * listSchoolMatches and listRandomMatches share the DuikouSchoolInfo type but are separate
     * lists.
     */
    private List<DuikouSchoolInfo> listSchoolMatches;
    private List<DuikouSchoolInfo> listRandomMatches;
    private List<SchoolRanges> listRanges;
    private List<DynamicInfo> listTrend;
    /**
     * The four InternationalItemInfo lists are independent and have the same type, so swapping
     * their setters still compiles; each value has to go to its own field.
     */
    private List<InternationalItemInfo> listXXPT;
    private List<InternationalItemInfo> listXXTS;
    private List<InternationalItemInfo> listSZLL;
    private List<InternationalItemInfo> listXXGK;
    /**
     * schoolADList takes BannersInfo entries, not ImageInfo, so it cannot be filled from
     * listImages directly.
     */
    private List<BannersInfo> schoolADList;
    private List<ArticleListInfo> listArticles;
    /**
     * listSchoolReview and listSchoolResearch are separate lists of different types, each null
     * until set.
     */
    private List<SchoolCommentBean> listSchoolReview;
    private List<SurveyDetailInfo> listSchoolResearch;
    /**
     * Holds LeaderBoardAreaBean entries in the order given; this class does not sort them.
     */
    private List<LeaderBoardAreaBean> sortListSchool;
    private List<SchoolQuestionListinfo> listSimpleQuestions;
    /**
     * listCards and listFeatures hold Schoolcard and FertureInfo entries, and either may be empty
     * or null.
     */
    private List<Schoolcard> listCards;
    private List<FertureInfo> listFeatures;
    /**
     * listGroupZSLQ and listLJSX hold different element types and are set separately.
     */
    private List<SchoolInfoSubItemCalendarGroup> listGroupZSLQ;
    private List<ZhaoShneg> listLJSX;
    /**
     * Like every list here, this one is stored by reference: setListVisitSchedules(null) drops the
     * list, and a caller editing a getter's result edits this school.
     */
    private List<Schedule> listVisitSchedules;

    public String getSchoolID() {
        return schoolID;
    }

    public void setSchoolID(String schoolID) {
        this.schoolID = schoolID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPartName() {
        return partName;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public String getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(String schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolNature() {
        return schoolNature;
    }

    public void setSchoolNature(String schoolNature) {
        this.schoolNature = schoolNature;
    }

    public String getSchoolLevel() {
        return schoolLevel;
    }

    public void setSchoolLevel(String schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    public String getEducationLength() {
        return educationLength;
    }

    public void setEducationLength(String educationLength) {
        this.educationLength = educationLength;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public double getDistances() {
        return distances;
    }

    public void setDistances(double distances) {
        this.distances = distances;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public String getSelectedFlagUrl() {
        return selectedFlagUrl;
    }

    public void setSelectedFlagUrl(String selectedFlagUrl) {
        this.selectedFlagUrl = selectedFlagUrl;
    }

    public String getLatestNews() {
        return latestNews;
    }

    public void setLatestNews(String latestNews) {
        this.latestNews = latestNews;
    }

    public String getSimpleSchoolSubject() {
        return simpleSchoolSubject;
    }

    public void setSimpleSchoolSubject(String simpleSchoolSubject) {
        this.simpleSchoolSubject = simpleSchoolSubject;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSchoolArea() {
        return schoolArea;
    }

    public void setSchoolArea(String schoolArea) {
        this.schoolArea = schoolArea;
    }

    public String getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }

    public String getRangNumber() {
        return rangNumber;
    }

    public void setRangNumber(String rangNumber) {
        this.rangNumber = rangNumber;
    }

    public String getFeeDesciption() {
        return feeDesciption;
    }

    public void setFeeDesciption(String feeDesciption) {
        this.feeDesciption = feeDesciption;
    }

    public String getTeacherFaculty() {
        return teacherFaculty;
    }

    public void setTeacherFaculty(String teacherFaculty) {
        this.teacherFaculty = teacherFaculty;
    }

    public String getCourseSystem() {
        return courseSystem;
    }

    public void setCourseSystem(String courseSystem) {
        this.courseSystem = courseSystem;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getFollowNumber() {
        return followNumber;
    }

    public void setFollowNumber(int followNumber) {
        this.followNumber = followNumber;
    }

    public boolean isHaveBus() {
        return haveBus;
    }

    public void setHaveBus(boolean haveBus) {
        this.haveBus = haveBus;
    }

    public String getBusNoteId() {
        return busNoteId;
    }

    public void setBusNoteId(String busNoteId) {
        this.busNoteId = busNoteId;
    }

    public boolean isTobin() {
        return tobin;
    }

    public void setTobin(boolean tobin) {
        this.tobin = tobin;
    }

    public boolean isBeBusinessGroup() {
        return beBusinessGroup;
    }

    public void setBeBusinessGroup(boolean beBusinessGroup) {
        this.beBusinessGroup = beBusinessGroup;
    }

    public String getBusinessGroup() {
        return businessGroup;
    }

    public void setBusinessGroup(String businessGroup) {
        this.businessGroup = businessGroup;
    }

    public String getBusinessGroupDescription() {
        return businessGroupDescription;
    }

    public void setBusinessGroupDescription(String businessGroupDescription) {
        this.businessGroupDescription = businessGroupDescription;
    }

    public boolean isBeStudyArea() {
        return beStudyArea;
    }

    public void setBeStudyArea(boolean beStudyArea) {
        this.beStudyArea = beStudyArea;
    }

    public String getStudyArea() {
        return studyArea;
    }

    public void setStudyArea(String studyArea) {
        this.studyArea = studyArea;
    }

    public String getStudyAreaDescription() {
        return studyAreaDescription;
    }

    public void setStudyAreaDescription(String studyAreaDescription) {
        this.studyAreaDescription = studyAreaDescription;
    }

    public boolean isHaveSpecialist() {
        return haveSpecialist;
    }

    public void setHaveSpecialist(boolean haveSpecialist) {
        this.haveSpecialist = haveSpecialist;
    }

    public boolean isSetScheduleWarning() {
        return setScheduleWarning;
    }

    public void setSetScheduleWarning(boolean setScheduleWarning) {
        this.setScheduleWarning = setScheduleWarning;
    }

    public int getRelateSchoolCount() {
        return relateSchoolCount;
    }

    public void setRelateSchoolCount(int relateSchoolCount) {
        this.relateSchoolCount = relateSchoolCount;
    }

    public int getEnrollClassNumber() {
        return enrollClassNumber;
    }

    public void setEnrollClassNumber(int enrollClassNumber) {
        this.enrollClassNumber = enrollClassNumber;
    }

    public String getSchoolLandingUrl() {
        return schoolLandingUrl;
    }

    public void setSchoolLandingUrl(String schoolLandingUrl) {
        this.schoolLandingUrl = schoolLandingUrl;
    }

    public String getSchoolInfoCorrectUrl() {
        return schoolInfoCorrectUrl;
    }

    public void setSchoolInfoCorrectUrl(String schoolInfoCorrectUrl) {
        this.schoolInfoCorrectUrl = schoolInfoCorrectUrl;
    }

    public String getAdmissionGuidePageUrl() {
        return admissionGuidePageUrl;
    }

    public void setAdmissionGuidePageUrl(String admissionGuidePageUrl) {
        this.admissionGuidePageUrl = admissionGuidePageUrl;
    }

    public String getSchoolAdmissionTopicUrl() {
        return schoolAdmissionTopicUrl;
    }

    public void setSchoolAdmissionTopicUrl(String schoolAdmissionTopicUrl) {
        this.schoolAdmissionTopicUrl = schoolAdmissionTopicUrl;
    }

    public String getSchoolSubjectPageUrl() {
        return schoolSubjectPageUrl;
    }

    public void setSchoolSubjectPageUrl(String schoolSubjectPageUrl) {
        this.schoolSubjectPageUrl = schoolSubjectPageUrl;
    }

    public String getSchoolAbilityEvaluationExtUrl() {
        return schoolAbilityEvaluationExtUrl;
    }

    public void setSchoolAbilityEvaluationExtUrl(String schoolAbilityEvaluationExtUrl) {
        this.schoolAbilityEvaluationExtUrl = schoolAbilityEvaluationExtUrl;
    }

    public String getSchoolRefProduct_ProductId() {
        return schoolRefProduct_ProductId;
    }

    public void setSchoolRefProduct_ProductId(String schoolRefProduct_ProductId) {
        this.schoolRefProduct_ProductId = schoolRefProduct_ProductId;
    }

    public FeeView getFeeView() {
        return feeView;
    }

    public void setFeeView(FeeView feeView) {
        this.feeView = feeView;
    }

    public PublicContact getPublicContact() {
        return publicContact;
    }

    public void setPublicContact(PublicContact publicContact) {
        this.publicContact = publicContact;
    }

    public SurroundHouseBean getSurroundingPrice() {
        return surroundingPrice;
    }

    public void setSurroundingPrice(SurroundHouseBean surroundingPrice) {
        this.surroundingPrice = surroundingPrice;
    }

    /**
     * The return type here is the class listSchoolQuestions, which Java picks by context because a
     * type is expected in this position.
     */
    public listSchoolQuestions getListSchoolQuestions() {
        return listSchoolQuestions;
    }

    public void setListSchoolQuestions(listSchoolQuestions listSchoolQuestions) {
        this.listSchoolQuestions = listSchoolQuestions;
    }

    public List<RelatedSchoolInfo> getRelatedSchools() {
        return relatedSchools;
    }

    public void setRelatedSchools(List<RelatedSchoolInfo> relatedSchools) {
        this.relatedSchools = relatedSchools;
    }

    public List<ImageInfo> getListImages() {
        return listImages;
    }

    public void setListImages(List<ImageInfo> listImages) {
        this.listImages = listImages;
    }

    public List<UserInfo> getListSpecialist() {
        return listSpecialist;
    }

    public void setListSpecialist(List<UserInfo> listSpecialist) {
        this.listSpecialist = listSpecialist;
    }

    public List<SchoolTag> getTagList() {
        return tagList;
    }

    public void setTagList(List<SchoolTag> tagList) {
        this.tagList = tagList;
    }

    public List<UserInfo> getListActiveUsers() {
        return listActiveUsers;
    }

    public void setListActiveUsers(List<UserInfo> listActiveUsers) {
        this.listActiveUsers = listActiveUsers;
    }

    public List<QuestionListInfo> getListQuestions() {
        return listQuestions;
    }

    public void setListQuestions(List<QuestionListInfo> listQuestions) {
        this.listQuestions = listQuestions;
    }

    public List<phoneinfo> getListContacts() {
        return listContacts;
    }

    public void setListContacts(List<phoneinfo> listContacts) {
        this.listContacts = listContacts;
    }

    public List<SchoolInfo> getListRelateSchools() {
        return listRelateSchools;
    }

    /**
     * Replaces only the reference; the list's elements are not copied, so the schools in it stay
     * shared with whoever else holds them.
     */
    public void setListRelateSchools(List<SchoolInfo> listRelateSchools) {
        this.listRelateSchools = listRelateSchools;
    }

    public List<SchoolErrollmentInfo> getListSchoolErollmentSettingsByYear() {
        return listSchoolErollmentSettingsByYear;
    }

    public void setListSchoolErollmentSettingsByYear(List<SchoolErrollmentInfo> listSchoolErollmentSettingsByYear) {
        this.listSchoolErollmentSettingsByYear = listSchoolErollmentSettingsByYear;
    }

    public List<ErrollMentInfo> getListAdmissions() {
        return listAdmissions;
    }

    public void setListAdmissions(List<ErrollMentInfo> listAdmissions) {
        this.listAdmissions = listAdmissions;
    }

    public List<DuikouSchoolInfo> getListSchoolMatches() {
        return listSchoolMatches;
    }

    public void setListSchoolMatches(List<DuikouSchoolInfo> listSchoolMatches) {
        this.listSchoolMatches = listSchoolMatches;
    }

    public List<DuikouSchoolInfo> getListRandomMatches() {
        return listRandomMatches;
    }

    public void setListRandomMatches(List<DuikouSchoolInfo> listRandomMatches) {
        this.listRandomMatches = listRandomMatches;
    }

    public List<SchoolRanges> getListRanges() {
        return listRanges;
    }

    public void setListRanges(List<SchoolRanges> listRanges) {
        this.listRanges = listRanges;
    }

    public List<DynamicInfo> getListTrend() {
        return listTrend;
    }

    public void setListTrend(List<DynamicInfo> listTrend) {
        this.listTrend = listTrend;
    }

    public List<InternationalItemInfo> getListXXPT() {
        return listXXPT;
    }

    public void setListXXPT(List<InternationalItemInfo> listXXPT) {
        this.listXXPT = listXXPT;
    }

    public List<InternationalItemInfo> getListXXTS() {
        return listXXTS;
    }

    public void setListXXTS(List<InternationalItemInfo> listXXTS) {
        this.listXXTS = listXXTS;
    }

    public List<InternationalItemInfo> getListSZLL() {
        return listSZLL;
    }

    public void setListSZLL(List<InternationalItemInfo> listSZLL) {
        this.listSZLL = listSZLL;
    }

    public List<InternationalItemInfo> getListXXGK() {
        return listXXGK;
    }

    public void setListXXGK(List<InternationalItemInfo> listXXGK) {
        this.listXXGK = listXXGK;
    }

    public List<BannersInfo> getSchoolADList() {
        return schoolADList;
    }

    public void setSchoolADList(List<BannersInfo> schoolADList) {
        this.schoolADList = schoolADList;
    }

    public List<ArticleListInfo> getListArticles() {
        return listArticles;
    }

    public void setListArticles(List<ArticleListInfo> listArticles) {
        this.listArticles = listArticles;
    }

    public List<SchoolCommentBean> getListSchoolReview() {
        return listSchoolReview;
    }

    public void setListSchoolReview(List<SchoolCommentBean> listSchoolReview) {
        this.listSchoolReview = listSchoolReview;
    }

    public List<SurveyDetailInfo> getListSchoolResearch() {
        return listSchoolResearch;
    }

    public void setListSchoolResearch(List<SurveyDetailInfo> listSchoolResearch) {
        this.listSchoolResearch = listSchoolResearch;
    }

    public List<LeaderBoardAreaBean> getSortListSchool() {
        return sortListSchool;
    }

    public void setSortListSchool(List<LeaderBoardAreaBean> sortListSchool) {
        this.sortListSchool = sortListSchool;
    }

    public List<SchoolQuestionListinfo> getListSimpleQuestions() {
        return listSimpleQuestions;
    }

    public void setListSimpleQuestions(List<SchoolQuestionListinfo> listSimpleQuestions) {
        this.listSimpleQuestions = listSimpleQuestions;
    }

    public List<Schoolcard> getListCards() {
        return listCards;
    }

    public void setListCards(List<Schoolcard> listCards) {
        this.listCards = listCards;
    }

    public List<FertureInfo> getListFeatures() {
        return listFeatures;
    }

    public void setListFeatures(List<FertureInfo> listFeatures) {
        this.listFeatures = listFeatures;
    }

    public List<SchoolInfoSubItemCalendarGroup> getListGroupZSLQ() {
        return listGroupZSLQ;
    }

    public void setListGroupZSLQ(List<SchoolInfoSubItemCalendarGroup> listGroupZSLQ) {
        this.listGroupZSLQ = listGroupZSLQ;
    }

    public List<ZhaoShneg> getListLJSX() {
        return listLJSX;
    }

    public void setListLJSX(List<ZhaoShneg> listLJSX) {
        this.listLJSX = listLJSX;
    }

    public List<Schedule> getListVisitSchedules() {
        return listVisitSchedules;
    }

    public void setListVisitSchedules(List<Schedule> listVisitSchedules) {
        this.listVisitSchedules = listVisitSchedules;
    }

    /**
     * The school's public contact: telephone, e-mail, web site and a remark.
     */
    public static class PublicContact implements Serializable {
        /**
         * PublicContact is a static nested Serializable class, so it can be created and serialized
         * without a SchoolInfo; its four strings are stored as given and stay null until set.
         */
        private String telephone;
        private String email;
        private String portalPage;
        private String remark;

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * portalPage is a plain string, and no URL check is made.
         */
        public String getPortalPage() {
            return portalPage;
        }

        public void setPortalPage(String portalPage) {
            this.portalPage = portalPage;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
