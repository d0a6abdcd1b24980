/*
 * Bundles a scenario with its item list, a total count and a mini-program entry. The accessors
 * read and write fields with no defaults, so unset references come back null and an unset count
 * reads 0.
 */
package cn.com.ralrinix.parentchart.bean;

public class ScreenModel {

    /**
     * These three fields are package-private, so classes in this package can use them directly
     * without going through the accessors.
     */
    ScreenParentModel scenario;
    ScreenChildModel scenarioItemList;
    int totalCount;

    private MiniProgram miniProgram;

    public ScreenParentModel getScenario() {
        return scenario;
    }

    public void setScenario(ScreenParentModel scenario) {
        this.scenario = scenario;
    }

    public ScreenChildModel getScenarioItemList() {
        return scenarioItemList;
    }

    public void setScenarioItemList(ScreenChildModel scenarioItemList) {
        this.scenarioItemList = scenarioItemList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public MiniProgram getMiniProgram() {
        return miniProgram;
    }

    public void setMiniProgram(MiniProgram miniProgram) {
        this.miniProgram = miniProgram;
    }
}
