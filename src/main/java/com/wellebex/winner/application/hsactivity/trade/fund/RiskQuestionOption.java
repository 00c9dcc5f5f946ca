package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * One choice of a risk question as read from a questionnaire row.
 */
final class RiskQuestionOption {

    final FundRiskQuestionActivity activity;
    String questionId;
    String questionText;
    String choiceCode;
    String choiceText;
    String serialNo;
    String score;
    String questionKind;
    /**
     * Display number of the question, "1" for the first one.
     */
    String index;

    RiskQuestionOption(FundRiskQuestionActivity activity) {
        this.activity = activity;
    }
}
