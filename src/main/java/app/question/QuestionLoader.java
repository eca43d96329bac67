package app.question;

/** What app.dailycheck.ModuleFactory (case 2) builds from the question mappers and store; no line of the program calls a member of it yet. */
public final class QuestionLoader {
    public final QuestionMapper questionMapper;
    public final ChoiceMapper choiceMapper;
    public final TextMapper textMapper;
    public final QuestionChoiceMapper questionChoiceMapper;
    public final StepMapper stepMapper;
    public final QuestionStore questionStore;

    public QuestionLoader(QuestionMapper questionMapper, ChoiceMapper choiceMapper, TextMapper textMapper,
                          QuestionChoiceMapper questionChoiceMapper, StepMapper stepMapper, QuestionStore questionStore) {
        this.questionMapper = questionMapper;
        this.choiceMapper = choiceMapper;
        this.textMapper = textMapper;
        this.questionChoiceMapper = questionChoiceMapper;
        this.stepMapper = stepMapper;
        this.questionStore = questionStore;
    }
}
