// ELEM2_Stub: a plain stand-in for the three ELEM2 programs that the GUI runs and that can't
// be had: elem2.exe (rule induction), cvelem2.exe (cross-validation) and test.exe
// (classification). The launchers of those names beside this file run it with Java's source
// launcher. It is not ELEM2's algorithm, but it does the real work on the data it is given:
//  - numeric attributes are cut: at the user's cut points (M), into equal widths (D k), or else
//    at the midpoints between neighbouring training values whose classes differ;
//  - rules are learnt by sequential covering (learn());
//  - rule quality is always consistency x coverage, whatever formula -q names: -q's number only
//    goes into the .intr header;
//  - -p (post-pruning) is accepted and ignored, but for the .intr header.
// Files and command lines: ../shared/FORMATS.md. Errors go to standard output, with exit 1.

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

public class ELEM2_Stub {

  //===== an attribute: flag C/D/X, type I/R/S, and its values line of the .fmc =====
  static class Attribute {
    String flag, name, type;
    String[] discretization = new String[0];   // what follows the type in the .fmf
    Vector<String> values = new Vector<String>();
    boolean numeric() { return !type.equals("S"); }
  }

  //===== a rule: conditions {attribute, value index, presence}, for class cls =====
  static class Rule {
    int cls, covered, positive;
    double accuracy, quality;
    Vector<int[]> conds = new Vector<int[]>();
  }

  static Vector<Attribute> atts;
  static int dec;               // index of the decision attribute

  public static void main(String[] args) {
    int pruning = 0, quality = 1, nFold = 0;
    String stem = null;
    try {
      for (int i = 1; i < args.length; i++) {
        if (args[i].equals("-p")) pruning = 1;
        else if (args[i].equals("-q")) quality = Integer.parseInt(args[++i]);
        else if (args[i].equals("-n")) nFold = Integer.parseInt(args[++i]);
        else stem = args[i];
      }
    } catch (RuntimeException e) {
      fail("Wrong command line: " + String.join(" ", args));
    }
    if (stem == null) fail("Usage: " + args[0] + " [-p] -q N [-n K] STEM");
    while (stem.endsWith(".")) stem = stem.substring(0, stem.length() - 1);

    if (args[0].equals("induct")) induct(stem, pruning, quality);
    else if (args[0].equals("cross")) crossValidate(stem, nFold);
    else classify(stem);
  }

  static void fail(String message) {
    System.out.println(message);
    System.exit(1);
  }

  //======================== elem2.exe ========================================
  static void induct(String stem, int pruning, int quality) {
    readDescription(readLines(stem + ".fmf"));
    Vector<String[]> rows = readData(stem + ".dat");
    System.out.println("Read " + rows.size() + " examples of " + atts.size() + " attributes from " + stem + ".dat");
    describe(rows);
    Vector<Rule> rules = learn(rows);
    Attribute d = atts.get(dec);

    StringBuilder fmc = new StringBuilder("Attrinum=" + atts.size() + "\n");
    for (Attribute a : atts)
      fmc.append("flag=" + a.flag + " name=" + a.name + " type=" + a.type + "\n" + String.join(" ", a.values) + "\n");

    StringBuilder intr = new StringBuilder("decisions=" + d.values.size() + " rules=" + rules.size()
                                           + " pruning=" + pruning + " quality=" + quality + "\n");
    StringBuilder text = new StringBuilder();
    int length = 0;
    for (int c = 0; c < d.values.size(); c++) {
      Vector<Rule> ofClass = new Vector<Rule>();
      for (Rule r : rules) if (r.cls == c) ofClass.add(r);
      System.out.println("Class " + d.name + "=" + d.values.get(c) + ": " + ofClass.size() + " rules");
      intr.append("decision=" + c + " rules=" + ofClass.size() + "\n");
      for (Rule r : ofClass) {
        length += r.conds.size();
        intr.append("conditions=" + r.conds.size() + " covered=" + r.covered + " accuracy=" + number(r.accuracy)
                    + " quality=" + number(r.quality) + " positive=" + r.positive
                    + " negative=" + (r.covered - r.positive) + "\n");
        String words = "";
        for (int[] cond : r.conds) {
          int covered = 0;
          for (String[] row : rows) if (holds(cond, row)) covered++;
          intr.append("attribute=" + cond[0] + " value=" + cond[1] + " presence=" + cond[2] + " covered=" + covered + "\n");
          Attribute a = atts.get(cond[0]);
          String op = a.numeric() ? (cond[2] == 1 ? " > " : " <= ") : (cond[2] == 0 ? " = " : " != ");
          words += (words.length() == 0 ? "" : " and ") + a.name + op + a.values.get(cond[1]);
        }
        text.append("Rule " + (rules.indexOf(r) + 1) + ": if " + (words.length() == 0 ? "true" : words) + " then "
                    + d.name + " = " + d.values.get(c) + "  [covered=" + r.covered + " positive=" + r.positive
                    + " accuracy=" + number(r.accuracy) + " quality=" + number(r.quality) + "]\n");
      }
    }
    int correct = correct(rules, rows);
    String average = String.format(Locale.ROOT, "%.2f", rules.size() == 0 ? 0.0 : length / (double) rules.size());
    intr.append("length=" + average + " accuracy=" + percent(correct, rows.size()) + " %\n");
    System.out.println(rules.size() + " rules, average length " + average + ", accuracy on the training data "
                       + percent(correct, rows.size()) + " % (" + correct + " of " + rows.size() + ")");

    write(stem + ".fmc", fmc.toString());
    write(stem + ".intr", intr.toString());
    write(stem + ".rule", text.toString());
    System.out.println("Wrote " + stem + ".fmc, " + stem + ".intr and " + stem + ".rule");
  }

  //======================== cvelem2.exe ======================================
  static void crossValidate(String stem, int nFold) {
    readDescription(readLines(stem + ".fmf"));
    Vector<String[]> rows = readData(stem + ".dat");
    System.out.println("Read " + rows.size() + " examples from " + stem + ".dat");
    if (nFold < 2 || nFold > rows.size())
      fail("Cannot make " + nFold + " folds of " + rows.size() + " examples: the number of folds must be "
           + "between 2 and the number of examples");
    double sum = 0;
    for (int f = 0; f < nFold; f++) {
      Vector<String[]> train = new Vector<String[]>(), test = new Vector<String[]>();
      for (int i = 0; i < rows.size(); i++) (i % nFold == f ? test : train).add(rows.get(i));
      describe(train);
      Vector<Rule> rules = learn(train);
      int correct = correct(rules, test);
      sum += 100.0 * correct / test.size();
      System.out.println("Fold " + (f + 1) + ": accuracy = " + percent(correct, test.size()) + " % ("
                         + correct + " of " + test.size() + " correct), " + rules.size() + " rules");
    }
    System.out.println("Average accuracy = " + String.format(Locale.ROOT, "%.2f", sum / nFold) + " %");
  }

  //======================== test.exe =========================================
  static void classify(String stem) {
    Vector<String> fmc = readLines(stem + ".fmc");
    atts = new Vector<Attribute>();
    dec = -1;
    try {
      int n = Integer.parseInt(value(fmc.get(0)));
      for (int i = 0; i < n; i++) {
        StringTokenizer st = new StringTokenizer(fmc.get(2 * i + 1));
        Attribute a = new Attribute();
        a.flag = value(st.nextToken());
        a.name = value(st.nextToken());
        a.type = value(st.nextToken());
        a.values.addAll(Arrays.asList(fmc.get(2 * i + 2).trim().split(" +")));
        a.values.remove("");
        if (a.flag.equals("D") && dec == -1) dec = i;
        atts.add(a);
      }
    } catch (RuntimeException e) {
      fail("Malformed file " + stem + ".fmc: " + e);
    }
    if (dec == -1) fail("No decision attribute in " + stem + ".fmc");

    Vector<String> intr = readLines(stem + ".intr");
    Vector<Rule> rules = new Vector<Rule>();
    try {
      int line = 1;
      for (int c = 0; c < atts.get(dec).values.size(); c++) {
        int k = Integer.parseInt(value(intr.get(line++).split(" ")[1]));
        for (int i = 0; i < k; i++) {
          String[] t = intr.get(line++).split(" ");
          Rule r = new Rule();
          r.cls = c;
          r.quality = Double.parseDouble(value(t[3]));
          r.positive = Integer.parseInt(value(t[4]));
          for (int j = Integer.parseInt(value(t[0])); j > 0; j--) {
            String[] u = intr.get(line++).split(" ");
            r.conds.add(new int[] { Integer.parseInt(value(u[0])), Integer.parseInt(value(u[1])),
                                    Integer.parseInt(value(u[2])) });
          }
          rules.add(r);
        }
      }
    } catch (RuntimeException e) {
      fail("Malformed file " + stem + ".intr: " + e);
    }

    Vector<String[]> rows = readData(stem + ".tst");
    StringBuilder result = new StringBuilder();
    int correct = 0;
    for (int i = 0; i < rows.size(); i++) {
      String predicted = atts.get(dec).values.get(predict(rules, rows.get(i)));
      if (predicted.equals(rows.get(i)[dec])) correct++;
      result.append("Example " + (i + 1) + ": actual=" + rows.get(i)[dec] + " predicted=" + predicted + "\n");
    }
    String summary = "Accuracy = " + percent(correct, rows.size()) + " % (" + correct + " of " + rows.size() + " correct)";
    write(stem + ".result", result + summary + "\n");
    System.out.println("Classified " + rows.size() + " examples of " + stem + ".tst with " + rules.size() + " rules");
    System.out.println(summary);
    System.out.println("Wrote " + stem + ".result");
  }

  //===== reads the .fmf lines into atts, their values empty =====
  static void readDescription(Vector<String> fmf) {
    atts = new Vector<Attribute>();
    dec = -1;
    for (String line : fmf) {
      String[] t = line.trim().replaceAll("^<|>$", " ").trim().split("\\s+");
      if (!line.trim().startsWith("<") || !line.trim().endsWith(">") || t.length < 4
          || !"CDX".contains(t[0]) || t[0].length() != 1 || !"IRS".contains(t[3]) || t[3].length() != 1)
        fail("Malformed line in the description file: " + line);
      Attribute a = new Attribute();
      a.flag = t[0];
      a.name = t[2];
      a.type = t[3];
      a.discretization = Arrays.copyOfRange(t, 4, t.length);
      if (a.flag.equals("D") && dec == -1) dec = atts.size();
      atts.add(a);
    }
    if (dec == -1) fail("No decision attribute (flag D) in the description file");
  }

  //===== the examples of a data file, one value for each of atts =====
  static Vector<String[]> readData(String fileName) {
    Vector<String[]> rows = new Vector<String[]>();
    for (String line : readLines(fileName)) {
      String[] row = line.trim().split("\\s+");
      if (row.length != atts.size())
        fail("Malformed example in " + fileName + ": " + line + " (" + atts.size() + " values expected)");
      for (int i = 0; i < row.length; i++) {
        if (i != dec && atts.get(i).numeric() && !atts.get(i).flag.equals("X")) {
          try { Double.parseDouble(row[i]); }
          catch (NumberFormatException e) { fail("Malformed example in " + fileName + ": " + line); }
        }
      }
      rows.add(row);
    }
    if (rows.size() == 0) fail("No examples in " + fileName);
    return rows;
  }

  //===== the values lines: symbolic values, class values, cut points =====
  static void describe(Vector<String[]> rows) {
    for (int i = 0; i < atts.size(); i++) {
      Attribute a = atts.get(i);
      a.values.clear();
      if (i == dec || !a.numeric()) {
        for (String[] row : rows) if (!a.values.contains(row[i])) a.values.add(row[i]);
      }
      else if (a.flag.equals("X")) {
        continue;
      }
      else if (a.discretization.length > 0) {
        try {
          double min = Double.parseDouble(a.discretization[0]), max = Double.parseDouble(a.discretization[1]);
          if (a.discretization[2].equals("D")) {
            int parts = Integer.parseInt(a.discretization[3]);
            for (int k = 1; k < parts; k++) a.values.add(number(min + k * (max - min) / parts));
          }
          else {
            for (int k = 3; k < a.discretization.length; k++)
              a.values.add(number(Double.parseDouble(a.discretization[k])));
          }
        } catch (RuntimeException e) {
          fail("Malformed discretization of " + a.name + " in the description file: " + String.join(" ", a.discretization));
        }
      }
      else {
        // classes seen at each value; a cut between neighbours unless both hold one same class
        TreeMap<Double, TreeSet<String>> seen = new TreeMap<Double, TreeSet<String>>();
        for (String[] row : rows)
          seen.computeIfAbsent(Double.valueOf(row[i]), v -> new TreeSet<String>()).add(row[dec]);
        Double last = null;
        for (Double v : seen.keySet()) {
          if (last != null && (seen.get(last).size() > 1 || !seen.get(last).equals(seen.get(v))))
            a.values.add(number((last + v) / 2));
          last = v;
        }
      }
    }
  }

  //===== sequential covering, class by class =====
  static Vector<Rule> learn(Vector<String[]> rows) {
    Vector<int[]> candidates = new Vector<int[]>();
    for (int i = 0; i < atts.size(); i++) {
      Attribute a = atts.get(i);
      if (i == dec || a.flag.equals("X")) continue;
      for (int j = 0; j < a.values.size(); j++) {
        if (a.numeric()) candidates.add(new int[] { i, j, 1 });
        candidates.add(new int[] { i, j, 0 });
      }
    }
    Vector<Rule> rules = new Vector<Rule>();
    Attribute d = atts.get(dec);
    for (int c = 0; c < d.values.size(); c++) {
      String cls = d.values.get(c);
      Vector<String[]> work = new Vector<String[]>(rows);
      while (positives(work, cls) > 0) {
        Rule r = new Rule();
        r.cls = c;
        Vector<String[]> covered = work;
        while (positives(covered, cls) < covered.size()) {
          int[] best = null;
          Vector<String[]> bestCovered = null;
          double bestAccuracy = -1;
          int bestPositives = 0;
          for (int[] cond : candidates) {
            Vector<String[]> nowCovered = new Vector<String[]>();
            for (String[] row : covered) if (holds(cond, row)) nowCovered.add(row);
            int p = positives(nowCovered, cls);
            if (p == 0) continue;
            double accuracy = p / (double) nowCovered.size();
            if (accuracy > bestAccuracy || (accuracy == bestAccuracy && p > bestPositives)) {
              best = cond;
              bestCovered = nowCovered;
              bestAccuracy = accuracy;
              bestPositives = p;
            }
          }
          // a rule takes at least one condition; after it, only one that improves the accuracy
          if (best == null
              || (r.conds.size() > 0 && bestAccuracy <= positives(covered, cls) / (double) covered.size()))
            break;
          r.conds.add(best);
          covered = bestCovered;
        }
        work.removeAll(covered.stream().filter(row -> row[dec].equals(cls)).toList());
        tidy(r);
        for (String[] row : rows) {
          if (covers(r, row)) {
            r.covered++;
            if (row[dec].equals(cls)) r.positive++;
          }
        }
        r.accuracy = r.positive / (double) r.covered;
        // For every -q value this quality is the accuracy times the share of its class's training
        // examples the rule covers, so a rule with accuracy 1 covering 2 of 3 examples gets 1 ×
        // 2/3 = 0.6667. The real elem2.exe instead uses the formula that -q names.
        r.quality = r.accuracy * r.positive / positives(rows, cls);
        rules.add(r);
      }
    }
    return rules;
  }

  //===== one condition a symbolic attribute; the tightest bounds of a numeric one, ">" first =====
  static void tidy(Rule r) {
    Vector<int[]> kept = new Vector<int[]>();
    for (int[] cond : r.conds) {
      int[] same = null;
      for (int[] k : kept) if (k[0] == cond[0] && k[2] == cond[2]) same = k;
      if (same == null) kept.add(cond);
      else if (cond[2] == 1 ? cond[1] > same[1] : cond[1] < same[1]) same[1] = cond[1];
    }
    kept.sort(Comparator.comparingInt((int[] k) -> k[0]).thenComparingInt(k -> -k[2]));
    r.conds = kept;
  }

  static int positives(Vector<String[]> rows, String cls) {
    int p = 0;
    for (String[] row : rows) if (row[dec].equals(cls)) p++;
    return p;
  }

  static boolean holds(int[] cond, String[] row) {
    Attribute a = atts.get(cond[0]);
    String v = a.values.get(cond[1]);
    if (!a.numeric()) return row[cond[0]].equals(v) == (cond[2] == 0);
    double x = Double.parseDouble(row[cond[0]]), cut = Double.parseDouble(v);
    return cond[2] == 1 ? x > cut : x <= cut;
  }

  static boolean covers(Rule r, String[] row) {
    for (int[] cond : r.conds) if (!holds(cond, row)) return false;
    return true;
  }

  //===== the rules that hold vote with their quality; none: the class that covers most =====
  static int predict(Vector<Rule> rules, String[] row) {
    double[] votes = new double[atts.get(dec).values.size()];
    boolean any = false;
    for (Rule r : rules) {
      if (covers(r, row)) {
        votes[r.cls] += r.quality;
        any = true;
      }
    }
    if (!any) for (Rule r : rules) votes[r.cls] += r.positive;
    int best = 0;
    for (int c = 1; c < votes.length; c++) if (votes[c] > votes[best]) best = c;
    return best;
  }

  static int correct(Vector<Rule> rules, Vector<String[]> rows) {
    int correct = 0;
    for (String[] row : rows)
      if (atts.get(dec).values.get(predict(rules, row)).equals(row[dec])) correct++;
    return correct;
  }

  static String value(String token) {
    return token.substring(token.indexOf('=') + 1);
  }

  static String number(double x) {
    if (x == Math.rint(x)) return "" + (long) x;
    return String.format(Locale.ROOT, "%.4f", x).replaceAll("\\.?0+$", "");
  }

  static String percent(int part, int whole) {
    return String.format(Locale.ROOT, "%.2f", 100.0 * part / whole);
  }

  //===== the non-blank lines of a file, but of a .fmc, whose values lines may be empty =====
  static Vector<String> readLines(String fileName) {
    Vector<String> lines = new Vector<String>();
    try {
      BufferedReader in = new BufferedReader(new FileReader(fileName));
      String line;
      while ((line = in.readLine()) != null)
        if (fileName.endsWith(".fmc") || line.trim().length() > 0) lines.add(line);
      in.close();
    } catch (IOException e) {
      fail("Cannot read file " + fileName + ": " + e.getMessage());
    }
    return lines;
  }

  static void write(String fileName, String contents) {
    try {
      FileWriter out = new FileWriter(fileName);
      out.write(contents);
      out.close();
    } catch (IOException e) {
      fail("Cannot write file " + fileName + ": " + e.getMessage());
    }
  }
}
