/*
 * Provides three static checks: an email pattern match, a cut of a string so that its UTF-8
 * encoding fits a byte limit, and a test of whether a byte buffer is detected as UTF-8. The byte
 * test first looks for a byte order mark. Without one, it scans the buffer to sort it as pure
 * ASCII, escape-sequence ASCII or text with high bytes. Only the high-byte case builds three
 * prober slots and feeds them the whole buffer. All prober state is local to one call, so calls
 * share nothing and need no order.
 */
package com.mobile.wiget.util;

import connection.ProbeModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.regex.Pattern;

import charset.CharsetNames;

import filter.CharFilter;

import model.ByteTables;
import model.SingleByteModelA;
import model.SingleByteModelB;
import model.SingleByteModelC;
import model.SingleByteModelD;

import prober.Big5Prober;
import prober.CharsetProber;
import prober.CompositeProber;
import prober.EscCharsetProber;
import prober.EucJpProber;
import prober.GroupProber;
import prober.Iso2022Prober;
import prober.LatinProber;
import prober.MultiByteProber;
import prober.SingleByteProber;
import prober.Utf16Prober;
import prober.Utf32Prober;
import prober.Utf8Prober;

import probe.ByteMapper;
import probe.ProbeConfig;

import org.mozilla.universalchardet.Constants;

public class CommonUtil
{
	public static boolean isEmail(String str){
		String regex="^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // The pattern is compiled again on every call, and a null str makes the matcher throw a
        // NullPointerException.
        return Pattern.compile(regex).matcher(str).matches();
	}
	
	/**
	 * Returns the longest prefix of str, counted in chars, whose UTF-8 encoding takes at most
	 * index bytes. It starts from min(length, index) chars, since each char needs at least one
	 * byte, and drops one char at a time until the encoded length fits. For example, a two-char
	 * string of three-byte characters with index 4 tries 2 chars (6 bytes), then 1 char (3 bytes),
	 * and returns that one char.
	 */
	public static String subStrUtf8(String str, int index){
		String content = "";
		try {
			// A negative index makes size negative, so substring throws; an index of 0 or an empty
			// str returns the empty prefix on the first pass.
			int size = Math.min(str.length(), index);
			while (true) {
				content = str.substring(0, size);
				int length = content.getBytes("UTF-8").length;
				if(length <= index)
					return content;
				// For any index of 0 or more the loop must end, because at worst size reaches 0
				// and the empty prefix encodes to 0 bytes.
				size--;
			}
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run; if it
			// did, the last prefix tried would be returned.
			e.printStackTrace();
		}
		return content;
	}
	
	/**
	 * Returns true only when the detected charset name equals the literal "UTF-8". A null or empty
	 * buffer gives false, and so does a buffer that no prober names with enough confidence.
	 */
	public static boolean isUTF8(byte[] buf) {
        if (buf != null) {
            // The three slots start empty on each call: the main group, the Latin group and the
            // multi-byte prober; they are filled only when the first high byte is seen.
            CharsetProber probers[]=new CharsetProber[3];
            for (int i = 0; i < 3; i++){
                CharsetProber charsetProber=probers[i];
                if (charsetProber != null) {
                    charsetProber.reset();
                }
            }
            int bufLen = buf.length;
            // An empty buffer leaves gotData false, so the confidence fallback further down is
            // skipped and the method returns false.
            boolean gotData = bufLen > 0;
            // 1: pure ASCII, 2: escaped ASCII, 3: high bytes seen
            int mInputState = 1;
            boolean isPrintable = true;
            String charset = null;
            EscCharsetProber escCharsetProber = null;

            // A byte order mark decides the charset directly
            if (bufLen > 3) {
                // Only buffers of at least four bytes are checked for a mark, and the four leading
                // bytes are read as unsigned values from 0 to 255; for example 239, 187, 191
                // selects UTF-8 whatever follows.
                int b0 = buf[0] & 0xFF;
                int b1 = buf[1] & 0xFF;
                int b2 = buf[2] & 0xFF;
                int b3 = buf[3] & 0xFF;
                if (b0 == 0) {
                    if (b1 == 0 && b2 == 254 && b3 == 255) {
                        charset = Constants.CHARSET_UTF_32BE;
                    } else if (b1 == 0 && b2 == 255 && b3 == 254) {
                        charset = Constants.CHARSET_X_ISO_10646_UCS_4_2143;
                    }
                } else if (b0 == 239) {
                    if (b1 == 187 && b2 == 191) {
                        charset = Constants.CHARSET_UTF_8;
                    }
                } else if (b0 == 254) {
                    if (b1 == 255 && b2 == 0 && b3 == 0) {
                        charset = Constants.CHARSET_X_ISO_10646_UCS_4_3412;
                    } else if (b1 == 255) {
                        charset = Constants.CHARSET_UTF_16BE;
                    }
                } else if (b0 == 255) {
                    // The four-byte mark FF FE 00 00 is tested before the two-byte FF FE, because
                    // the shorter mark is a prefix of the longer one; FE FF 00 00 is ordered
                    // before FE FF above for the same reason.
                    if (b1 == 254 && b2 == 0 && b3 == 0) {
                        charset = Constants.CHARSET_UTF_32LE;
                    } else if (b1 == 254) {
                        charset = Constants.CHARSET_UTF_16LE;
                    }
                }
            }

            // Without a mark, one pass sets mInputState, which only moves upward: from ASCII to
            // escaped ASCII, and from either of these to high bytes, never back.
            if (charset == null) {
                byte lastByte = 0;
                for (int i = 0; i < bufLen; i++) {
                    byte c = buf[i];
                    int value = c & 0xFF;
                    // A byte with its top bit set counts as a high byte, except the value 160,
                    // which goes through the low-byte branch below.
                    if ((c & 0x80) != 0 && value != 160) {
                        // The prober slots are built only on the first high byte; later high bytes
                        // skip this block because the state is already 3.
                        if (mInputState != 3) {
                            if (probers[0] == null) {
                                // The main group holds seven probers in a fixed order. Each is
                                // given its state model and, where it uses them, a config, filter,
                                // mapper and a two-byte lastBytes buffer, and is reset before it
                                // is added.
                                GroupProber groupProber=new GroupProber(0);
                                ArrayList<CharsetProber> arrayoflist = new ArrayList<>();
                                groupProber.probers=arrayoflist;
                                SingleByteProber singleByteProber=new SingleByteProber();
                                singleByteProber.stateModel= new ProbeModel(SingleByteProber.DEFAULT_MODEL);
                                ProbeConfig probeConfig=new ProbeConfig(3);
                                probeConfig.mapping=ProbeConfig.MAPPING_A;
                                probeConfig.threshold=0.9f;
                                singleByteProber.config=probeConfig;
                                singleByteProber.lastBytes=new byte[2];
                                singleByteProber.reset();
                                arrayoflist.add(singleByteProber);

                                Iso2022Prober iso2022Prober = new Iso2022Prober();
                                iso2022Prober.mode = 0;
                                iso2022Prober.stateModel= new ProbeModel(Iso2022Prober.MODEL);
                                iso2022Prober.reset();
                                arrayoflist.add(iso2022Prober);

                                Utf16Prober utf16Prober = new Utf16Prober();
                                utf16Prober.stateModel= new ProbeModel(Utf16Prober.DEFAULT_MODEL);
                                ProbeConfig utf16Probe=new ProbeConfig(0);
                                utf16Probe.mapping=ProbeConfig.MAPPING_C;
                                utf16Probe.threshold=0.75f;
                                utf16Prober.config=utf16Probe;
                                utf16Prober.lastBytes=new byte[2];
                                utf16Prober.reset();
                                arrayoflist.add(utf16Prober);

                                Utf8Prober utf8Prober = new Utf8Prober();
                                utf8Prober.stateModel= new ProbeModel(Utf8Prober.MODEL);
                                utf8Prober.filter=new CharFilter(1);
                                utf8Prober.mapper=new ByteMapper(1);
                                utf8Prober.lastBytes=new byte[2];
                                utf8Prober.reset();
                                arrayoflist.add(utf8Prober);

                                Utf32Prober utf32Prober = new Utf32Prober();
                                utf32Prober.stateModel= new ProbeModel(Utf32Prober.DEFAULT_MODEL);
                                utf32Prober.filter=new CharFilter(0);
                                utf32Prober.mapper=new ByteMapper(0);
                                utf32Prober.lastBytes=new byte[2];
                                utf32Prober.reset();
                                arrayoflist.add(utf32Prober);

                                EucJpProber eucJpProber = new EucJpProber();
                                eucJpProber.stateModel= new ProbeModel(EucJpProber.DEFAULT_MODEL);
                                ProbeConfig euctwProbe=new ProbeConfig(1);
                                euctwProbe.threshold=6.0f;
                                euctwProbe.mapping=ProbeConfig.MAPPING_G;
                                eucJpProber.config=euctwProbe;
                                eucJpProber.lastBytes=new byte[2];
                                eucJpProber.reset();
                                arrayoflist.add(eucJpProber);

                                Big5Prober big5Prober = new Big5Prober();
                                big5Prober.stateModel= new ProbeModel(Big5Prober.DEFAULT_MODEL);
                                ProbeConfig big5Probe=new ProbeConfig(2);
                                big5Probe.mapping=ProbeConfig.MAPPING_H;
                                big5Probe.threshold=0.75f;
                                big5Prober.config=big5Probe;
                                big5Prober.lastBytes=new byte[2];
                                big5Prober.reset();
                                arrayoflist.add(big5Prober);

                                // The group is reset only after its list is complete.
                                groupProber.reset();

                                probers[0] = groupProber;
                            }

                            if (probers[1] == null) {
                                // The second group wraps single-byte models in LatinProbers; each
                                // model joins a table, a byte map, a number and a charset name.
                                GroupProber latinGroupProber = new GroupProber(1);

                                ArrayList<CharsetProber> arrayOflist1 = new ArrayList<>();
                                latinGroupProber.probers=arrayOflist1;
                                SingleByteModelA m8_latin2_hungarian_model = new SingleByteModelA(SingleByteModelA.TABLE_1, ByteTables.MAP_1, 0.976601f , CharsetNames.CHARSET_8);
                                LatinProber m8_latin2_hungarian_prober = new LatinProber(m8_latin2_hungarian_model);
                                arrayOflist1.add(m8_latin2_hungarian_prober);

                                SingleByteModelA m9_win1250_hungarian_model = new SingleByteModelA(SingleByteModelA.TABLE_2,ByteTables.MAP_1, 0.976601f, CharsetNames.CHARSET_9);
                                LatinProber m9_win1250_hungarian_prober = new LatinProber(m9_win1250_hungarian_model);
                                arrayOflist1.add(m9_win1250_hungarian_prober);

                                SingleByteModelA m10_latin2_croatian_model=new SingleByteModelA(SingleByteModelA.TABLE_3,ByteTables.MAP_1, 0.976601f, CharsetNames.CHARSET_10);
                                LatinProber m10_latin2_croatian_prober=new LatinProber(m10_latin2_croatian_model);
                                arrayOflist1.add(m10_latin2_croatian_prober);

                                SingleByteModelA m11_win1257_latinic_prober = new SingleByteModelA(SingleByteModelA.TABLE_4,ByteTables.MAP_1, 0.976601f, CharsetNames.CHARSET_11);
                                LatinProber m11_win1257_latinic_prober2 = new LatinProber(m11_win1257_latinic_prober);
                                arrayOflist1.add(m11_win1257_latinic_prober2);

                                SingleByteModelA dd_latin7_latvia = new SingleByteModelA(SingleByteModelA.TABLE_5, ByteTables.MAP_1, 0.976601f, CharsetNames.CHARSET_12);
                                LatinProber ddprober = new LatinProber(dd_latin7_latvia);
                                arrayOflist1.add(ddprober);

                                SingleByteModelA cc_latin7_latvia = new SingleByteModelA(SingleByteModelA.TABLE_6, ByteTables.MAP_1, 0.976601f, CharsetNames.CHARSET_13);
                                LatinProber ccprober = new LatinProber(cc_latin7_latvia);
                                arrayOflist1.add(ccprober);

                                SingleByteModelB cc_win1250_polish = new SingleByteModelB(SingleByteModelB.TABLE_1, ByteTables.MAP_2, 0.982851f, CharsetNames.CHARSET_14);
                                LatinProber ccprober2 = new LatinProber(cc_win1250_polish);
                                arrayOflist1.add(ccprober2);

                                SingleByteModelB ee_win1250_polish = new SingleByteModelB(SingleByteModelB.TABLE_2, ByteTables.MAP_2, 0.982851f, CharsetNames.CHARSET_15);
                                LatinProber eeprober = new LatinProber(ee_win1250_polish);
                                arrayOflist1.add(eeprober);

                                SingleByteModelC ff = new SingleByteModelC(SingleByteModelC.TABLE_1, ByteTables.MAP_3, 0.969392f, CharsetNames.CHARSET_10);
                                LatinProber fprober = new LatinProber(ff);
                                arrayOflist1.add(fprober);

                                SingleByteModelC gf = new SingleByteModelC(SingleByteModelC.TABLE_2, ByteTables.MAP_3, 0.969392f, CharsetNames.CHARSET_8);
                                LatinProber gfnprober = new LatinProber(gf);
                                arrayOflist1.add(gfnprober);

                                SingleByteModelD singleByteModel = new SingleByteModelD(SingleByteModelD.TABLE_1, SingleByteModelD.MAP_1, 0.926386f, Constants.CHARSET_WINDOWS_1255);
                                LatinProber singleByteModelProber = new LatinProber(singleByteModel);
                                arrayOflist1.add(singleByteModelProber);

                                SingleByteModelD iso_hebrew_model = new SingleByteModelD(SingleByteModelD.TABLE_2, SingleByteModelD.MAP_2, 0.984004f,  Constants.CHARSET_ISO_8859_8);
                                // The Hebrew pair must be wired in this order. The composite is
                                // created with empty first and second slots, each LatinProber
                                // takes the composite in its constructor, and only then are the
                                // two probers stored in the composite, since each side needs the
                                // other to exist.
                                CompositeProber iso_visual_logical_prober = new CompositeProber();
                                iso_visual_logical_prober.first=null;
                                iso_visual_logical_prober.second=null;
                                iso_visual_logical_prober.reset();
                                // Both probers share one model and differ only in the boolean
                                // flag: false for the one stored as first, true for the one stored
                                // as second.
                                LatinProber iso_logical_prober = new LatinProber(iso_hebrew_model, false, iso_visual_logical_prober);
                                LatinProber iso_visual_prober = new LatinProber(iso_hebrew_model, true, iso_visual_logical_prober);
                                iso_visual_logical_prober.first=iso_logical_prober;
                                iso_visual_logical_prober.second=iso_visual_prober;
                                // The composite is added before the two probers it links, and both
                                // probers are also members of the group in their own right.
                                arrayOflist1.add(iso_visual_logical_prober);
                                arrayOflist1.add(iso_logical_prober);
                                arrayOflist1.add(iso_visual_prober);

                                latinGroupProber.reset();

                                probers[1] = latinGroupProber;

                            }

                            if (probers[2] == null) {
                                // The third slot is one multi-byte prober with a four-element
                                // counts array, not a group.
                                MultiByteProber multiByteProber = new MultiByteProber();
                                multiByteProber.counts=new int[4];
                                multiByteProber.reset();
                                probers[2] = multiByteProber;
                            }

                            // Setting state 3 only after the slots are filled means the
                            // construction block runs once per call.
                            mInputState = 3;
                        }
                    } else {
                        // While the text is still pure ASCII, an escape byte (27), or a '{'
                        // directly after a '~', marks it as escape-sequence text; lastByte holds
                        // the previous low byte for the '~' check.
                        if (mInputState == 1 && (value == 27 || value == 123 && lastByte == 126)) {
                            mInputState = 2;
                        }
                        if (mInputState == 1 && isPrintable) {
                            // Once one pure-ASCII byte falls outside 32 to 126, line feed,
                            // carriage return and tab, isPrintable stays false for the rest of the
                            // scan.
                            isPrintable = value >= 32 && value <= 126 || value == 10 || value == 13 || value == 9;
                        }
                        lastByte = c;
                    }
                }

                // Escaped text goes to a fresh escape prober with four state models, and its
                // detected charset, which may be null, becomes the answer.
                if (mInputState == 2) {
                    escCharsetProber = new EscCharsetProber();
                    ProbeModel[] stateModels = new ProbeModel[4];
                    escCharsetProber.stateModels = stateModels;
                    stateModels[0] = new ProbeModel(EscCharsetProber.ESC_MODEL);
                    stateModels[1] = new ProbeModel(EscCharsetProber.ESC_MODEL_B);
                    stateModels[2] = new ProbeModel(EscCharsetProber.ESC_MODEL_C);
                    stateModels[3] = new ProbeModel(EscCharsetProber.ESC_MODEL_D);
                    escCharsetProber.reset();
                    escCharsetProber.handleData(bufLen, buf);
                    charset = escCharsetProber.detectedCharset;
                } else if (mInputState == 3) {
                    // Stop at the first prober that is sure of its charset
                    for (int i = 0; i < 3; i++) {
                        // Slots are fed in order, main group first, each with the whole buffer in
                        // one call; once a prober returns 2, the later slots get no data.
                        if (probers[i].handleData(bufLen, buf) == 2) {
                            charset = probers[i].getCharset();
                            break;
                        }
                    }
                }
            }

            // This fallback runs only when nothing has named a charset yet, and never for an empty
            // buffer.
            if (gotData && charset == null) {
                if (mInputState == 3) {
                    // The prober with the highest confidence wins. The strict comparison keeps the
                    // earlier slot on a tie, and a best value of 0.2 or less leaves charset null.
                    // For example, confidences of 0.1, 0.5 and 0.5 pick slot 1, while 0.15 in all
                    // three gives no charset.
                    float mMaxConfidence = 0f;
                    int maxProber = 0;
                    for (int i = 0; i < 3; i++) {
                        float confidence = probers[i].getConfidence();
                        if (confidence > mMaxConfidence) {
                            mMaxConfidence = confidence;
                            maxProber = i;
                        }
                    }
                    if (mMaxConfidence > 0.2f) {
                        charset = probers[maxProber].getCharset();
                    }
                } else if (mInputState == 1 && isPrintable) {
                    // Pure ASCII whose bytes were all printable gets the ASCII charset name;
                    // escaped text that no prober named stays null.
                    charset = CharsetNames.CHARSET_ASCII;
                }
            }

            // The probers are reset only after their charset has been read.
            if (escCharsetProber != null) {
                escCharsetProber.reset();
            }
            for (int i = 0; i < 3; i++) {
                CharsetProber charsetProber = probers[i];
                if (charsetProber != null) {
                    charsetProber.reset();
                }
            }
            // The match is on the exact, case-sensitive string "UTF-8".
            if (charset != null && charset.equals("UTF-8")) {
                return true;
            }
		}
		return false;
	}
}
