/*
 * Holds a scenario's id and display name as two string fields with plain getters and setters; both
 * stay null until set.
 */
package cn.com.ralrinix.parentchart.bean;

/**
 * A home page scenario.
 */
public class ScreenParentModel {
    private String scenarioId;
    private String scenarioName;

    public String getScenarioId() {
        return scenarioId;
    }

    public void setScenarioId(String scenarioId) {
        this.scenarioId = scenarioId;
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }
}
