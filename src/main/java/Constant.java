/*
 * Shared static constants for the GUI: component sizes and fonts, names of the external
 * executables, the rule-quality formula names, option codes, attribute role and type labels, a
 * decimal format, the help-file name and the data directory. Every field is final except DAT_DIR,
 * which code can reassign at run time. Cross_Valid_Win turns the selected position in
 * RULE_QUAL_FORM into a 1-based option number, so the first name maps to 1 and the twelfth to 12.
 * Reordering that array therefore changes which number is sent for each formula.
 */
import java.awt.Dimension;
import java.awt.Font;
import java.text.DecimalFormat;

//================= CONSTANT CLASS ================================
//
//  DESCRIPTION:  HOLDS PUBLIC CONSTANTS
//
//=================================================================

class Constant {

  /**
   * MED_DIM is the preferred size given to the buttons in the windows shown here.
   */
  static final Dimension MED_DIM = new Dimension( 120, 30 );
  static final Dimension SHORT_DIM = new Dimension( 80, 20 );
  static final Dimension LONG_DIM = new Dimension( 200, 40 );

  /*
  The following field should be modified according to executables
  that are used
  */
  static final String    INDUCT_EXE = "elem2.exe";          //rule induction file
  static final String    CROSS_VALID_EXE = "cvelem2.exe";   //n-fold example file
  static final String    CLASS_EXE = "test.exe";            //classify file

  //========RULESTRATEGIES ================================================
  //
  //  DESCRIPTION:  RULE QUALITY FORMULA NAMES
  //
  //======================================================================
  static final String[]  RULE_QUAL_FORM = { "Measure of Discrimination",
                                            "Weighted Sum of Consistency and Coverage",
                                            "C2",
                                            "C1",
                                            "Degree of Logical Sufficiency",
                                            "Coleman's Formula",
                                            "Product of Consistency and Coverage",
                                            "G2 Likehood Ratio Statistic",
                                            "Measure of Information",
                                            "Pearson Chi-Square Statistic (v1)",
                                            "Cohen's Formula",
                                            "Pearson Chi-Square Statistic (V2)"  };

  /**
   * These are run-mode codes. The two rule-format codes below reuse the same values 0 and 1, so a
   * code from one pair must not be tested against the other pair.
   */
  static final int   RULE_INDUCT =   0;
  static final int   CROSS_VALID =   1;

  static final int   TABLE_RULE_FORMAT =   0;
  static final int   TEXT_RULE_FORMAT =   1;

  //======= GUI FONT CONTSTANTS ==========================================
  //
  //  DESCRIPTION:  Intialize GUI font constants
  //
  //======================================================================
  static final Font  NAME_FONT = new Font("Serif",Font.BOLD, 14);
  static final Font  BUTTON_FONT = new Font("Serif", Font.BOLD, 16);
  /**
   * If the named font family is not installed, AWT falls back to a default font, so the title
   * still renders, only in a different face.
   */
  static final Font  TITLE_FONT = new Font("Photina Casual Black", Font.BOLD, 30);


  //======= ELEM2 CONSTANTS ==============================================
  //
  //  DESCRIPTION:  Intialize ELEM2 system constants
  //
  //======================================================================
  static final int  DIRECTION_0 =  0;
  static final int  DIRECTION_1 =  1;
  static final int  ORFLAG_0  =    0;
  static final int  ORFLAG_1 =     1;
  static final int  ORFLAG_2 =     2;

  /**
   * The pattern prints at most five fraction digits and no leading zero for values below one:
   * 0.123456 prints as ".12346" and 2.5 prints as "2.5".
   */
  static final DecimalFormat R_DEC_FORMAT = new DecimalFormat(".#####");

  //======= ATTRIBUTE CONSTANTS ==========================================
  //
  //  DESCRIPTION:  Initializes attribute constants
  //
  //======================================================================
  static final String[] ATT_FLAG  = { "Condition", "Decision", "Ignored" };
  /**
   * ATT_FLAG_AB runs parallel to ATT_FLAG, and both are indexed by CONDITION, DECISION and
   * IGNORED, so ATT_FLAG_AB[DECISION] is "D"; all of these must keep the same order.
   */
  static final String[] ATT_FLAG_AB = { "C",  "D",  "X" };
  static final int  CONDITION = 0;
  static final int  DECISION  = 1;
  static final int  IGNORED   = 2;

  /**
   * INTEGER and REAL equal the entries of NUM_TYPE_AB, and those are in the same order as the full
   * names in NUM_TYPE.
   */
  static final String INTEGER = "I";
  static final String REAL    = "R";
  static final String SYMBOLIC = "S";

  static final String[] NUM_TYPE = {"Integer", "Real"};
  static final String[] NUM_TYPE_AB = {"I", "R"};


  //======= ABOUT MESSAGE ================================================
  static final String ABOUT = "ELEM V2\nGUI for Elem2 Rule Induction System V3\n"
                              + "Copy Right(C): 2002, Computer Science Department\n"
                              + "York University\n";


  //======= HELP FILE NAME ===============================================
  static final String HELP_FILE = "ELEM2_help.txt";

  /**
   * Data_Spec_Win passes ATT_CREATE, together with index -1, to the attribute windows when a new
   * attribute is being defined.
   */
  static final int ATT_CREATE = 0;
  static final int ATT_MODIF = 1;


  //======= DATA DIRECTORY PATH NAME =====================================
  static String     DAT_DIR = ".";    //this dir path name may be changed

// end of Constant.class
}
